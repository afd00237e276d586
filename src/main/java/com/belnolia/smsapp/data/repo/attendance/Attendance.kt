/*
 * Declares suspend attendance operations, each returning a Resource: QR generation, reading and
 * updating master settings, reports by date and employee ID, punch lookup, device listing,
 * passcode verification and user registration. AttendanceDevice serves both as the list entry from
 * getDevicesList and as the input to recordAttendance and registerUser.
 */
package com.belnolia.smsapp.data.repo.attendance

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.attendance.AttendanceDevice
import com.belnolia.smsapp.data.models.attendance.AttendanceQRMetaData
import com.belnolia.smsapp.data.models.attendance.AttendanceVerifyResponse
import com.belnolia.smsapp.data.models.attendance.AttendenceMasterSettings
import com.belnolia.smsapp.data.models.attendance.EmpAttendancePunch
import com.belnolia.smsapp.data.models.attendance.report.AttendanceAPReportInfoItem

interface Attendance {
    suspend fun generateAttendanceQR(uid: String?):Resource<AttendanceQRMetaData>

    suspend fun getAttendanceMasterSettings():Resource<AttendenceMasterSettings>

    suspend fun updateAttendanceMasterSettings(item: AttendenceMasterSettings):Resource<Boolean>

    suspend fun getAttendanceReports(date:String?, empId:Int):Resource<List<AttendanceAPReportInfoItem>>

    /**
     * recordAttendance, verifyPasscode and registerUser all answer with the same
     * AttendanceVerifyResponse type, so callers can handle their outcomes alike.
     */
    suspend fun recordAttendance(attendanceType: Int, isAdmin: Boolean, attendanceInfo: AttendanceDevice):Resource<AttendanceVerifyResponse>

    suspend fun getDevicesList():Resource<List<AttendanceDevice>>

    suspend fun verifyPasscode(code:Int):Resource<AttendanceVerifyResponse>

    suspend fun registerUser(user:AttendanceDevice?):Resource<AttendanceVerifyResponse>

    suspend fun getAttendancePunch():Resource<EmpAttendancePunch>
}
