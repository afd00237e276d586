/*
 * An attendance report is just an ArrayList of AttendanceAPReportInfoItem entries.
 */
package com.belnolia.smsapp.data.models.attendance.report

class AttendanceAPReportInfo : ArrayList<AttendanceAPReportInfoItem>()
