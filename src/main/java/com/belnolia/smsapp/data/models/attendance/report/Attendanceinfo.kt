package com.belnolia.smsapp.data.models.attendance.report

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, as in AttendanceAPReportInfoItem.
 */
@Serializable
data class Attendanceinfo(
    val attendancedata: List<Attendancedata?>?
)
