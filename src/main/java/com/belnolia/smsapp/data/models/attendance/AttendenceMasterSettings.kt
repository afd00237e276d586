/*
 * Holds attendance settings as plain serializable data: radius, punch permissions, passcode
 * validity and in and out times, with dates and times kept as unparsed strings.
 */
package com.belnolia.smsapp.data.models.attendance

import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so under default Json settings each key must
 * still appear in the input, even if its value is null.
 */
@Serializable
data class AttendenceMasterSettings(
    val allowedradius: Int?,
    val creationdate: String?,
    val id: Int?,
    val isattendanceallowed: Boolean?,
    val ispunchinallowed: Boolean?,
    val ispunchoutallowed: Boolean?,
    val passcode: String?,
    val passcodevalidtill: String?,
    val status: Int?,
    val nextqrin: String?,
    val usercangenerateqr: Boolean?,
    val intime: String?,
    val outtime: String?
)
