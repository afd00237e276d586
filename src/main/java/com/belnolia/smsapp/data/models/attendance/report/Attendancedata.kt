package com.belnolia.smsapp.data.models.attendance.report

import kotlinx.serialization.Serializable

/**
 * One punch: punchtypeid 1 is a punch-in; punchat is the time as text.
 */
@Serializable
data class Attendancedata(
    val punchat: String?,
    val punchtypeid: Int?,
    val punchtypename: String?
)
