/*
 * One person's entry in an attendance report, decoded via kotlinx.serialization, where every field
 * is nullable.
 */
package com.belnolia.smsapp.data.models.attendance.report

import kotlinx.serialization.Serializable

@Serializable
data class AttendanceAPReportInfoItem(
    val attendanceinfo: List<Attendanceinfo?>?,
    val firstname: String?,
    val id: Int?,
    val isabsent: Boolean?,
    val lastname: String?,
    val middlename: String?,
    val mobile: String?,
    val profilepic: String?,
    val status: Int?
)
