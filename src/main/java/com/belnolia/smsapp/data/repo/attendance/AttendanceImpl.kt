/*
 * Wraps the attendance web endpoints as suspend calls that each return a Resource. Each method
 * makes one GET or POST through the injected HttpClient and decodes the response body into the
 * declared type. On success it wraps that value in Resource.Success. Any exception raised while
 * sending the request or decoding the body goes to appLog.logException instead. The class holds no
 * state besides its two injected dependencies, so the methods are independent and need no call
 * order.
 */
package com.belnolia.smsapp.data.repo.attendance

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.attendance.AttendanceDevice
import com.belnolia.smsapp.data.models.attendance.AttendanceQRMetaData
import com.belnolia.smsapp.data.models.attendance.AttendanceVerifyResponse
import com.belnolia.smsapp.data.models.attendance.AttendenceMasterSettings
import com.belnolia.smsapp.data.models.attendance.EmpAttendancePunch
import com.belnolia.smsapp.data.models.attendance.report.AttendanceAPReportInfoItem
import com.belnolia.smsapp.data.repo.applog.FcmLog

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import javax.inject.Inject

/**
 * Implements Attendance, so callers depend on that interface, while the injector supplies the
 * HttpClient and the FcmLog.
 */
class AttendanceImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : Attendance {

    override suspend fun getAttendanceMasterSettings(): Resource<AttendenceMasterSettings> {
        return try {
            // The explicit type on this val is what lets body() infer its generic target, so
            // dropping it would leave decoding without a type.
            val response: AttendenceMasterSettings =
                httpClient.get("https://api.campus-portal.example/api/v1/Attendance/settings?id=0")
                    .body()
            Resource.Success(response)
        } catch (e: ResponseException) {
            // Because try is an expression, whatever logException returns becomes this method's
            // result, so it must produce a Resource that fits every method's return type; Ktor
            // raises ResponseException for non-success statuses when response validation is
            // enabled.
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    /**
     * Posts the whole settings object as the request body and returns the Boolean that the server
     * sends back.
     */
    override suspend fun updateAttendanceMasterSettings(item: AttendenceMasterSettings): Resource<Boolean> {
        return try {
            val authResp: Boolean =
                httpClient.post("https://api.campus-portal.example/api/v1/Attendance/settings") {
                    setBody(item)
                }.body()
            Resource.Success(authResp)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    /**
     * The out projection on the return type lets the one Resource value from logException serve as
     * a result here as well.
     */
    override suspend fun getDevicesList(): Resource<out List<AttendanceDevice>> {
        return try {
            val authResp: List<AttendanceDevice> =
                httpClient.get("https://api.campus-portal.example/api/v1/Attendance/devicelist")
                    .body()
            Resource.Success(authResp)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    /**
     * Sends the passcode as a query parameter, so an Int of 1234 goes out as passcode=1234.
     */
    override suspend fun verifyPasscode(code: Int): Resource<AttendanceVerifyResponse> {
        return try {
            val verifyResponse: AttendanceVerifyResponse =
                httpClient.get("https://api.campus-portal.example/api/v1/Attendance/verifypasscode") {
                    parameter("passcode", code)
                }.body()
            Resource.Success(verifyResponse)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    /**
     * A nullable device is passed to setBody unchanged, so how null is encoded depends on the
     * client's serializer setup.
     */
    override suspend fun registerUser(user: AttendanceDevice?): Resource<AttendanceVerifyResponse> {
        return try {
            val response: AttendanceVerifyResponse =
                httpClient.post("https://api.campus-portal.example/api/v1/Attendance/device") {
                    setBody(user)
                }.body()
            Resource.Success(response)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    /**
     * Ktor's parameter skips null values, so a null uid sends the request without deviceregguid at
     * all.
     */
    override suspend fun generateAttendanceQR(uid: String?): Resource<AttendanceQRMetaData> {
        return try {
            val metaData: AttendanceQRMetaData =
                httpClient.get("https://api.campus-portal.example/api/v1/Attendance/generateqrcode") {
                    parameter("deviceregguid", uid)
                }.body()
            Resource.Success(metaData)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    /**
     * Combines query parameters for the attendance type and admin flag with the device object sent
     * as the JSON body.
     */
    override suspend fun recordAttendance(
        attendanceType: Int,
        isAdmin: Boolean,
        attendanceInfo: AttendanceDevice
    ): Resource<AttendanceVerifyResponse> {
        return try {
            val response: AttendanceVerifyResponse =
                httpClient.post("https://api.campus-portal.example/api/v1/Attendance/scanandmarkattendance") {
                    parameter("attendancetype", attendanceType)
                    // The Boolean is written with toString, so the query carries isadmin=true or
                    // isadmin=false.
                    parameter("isadmin", isAdmin)
                    setBody(attendanceInfo)
                }.body()
            Resource.Success(response)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    /**
     * Takes no arguments, so which employee's punch data comes back depends only on what the
     * client sends with every request.
     */
    override suspend fun getAttendancePunch(): Resource<EmpAttendancePunch> {
        return try {
            val response: EmpAttendancePunch =
                httpClient.get("https://api.campus-portal.example/api/v1/Attendance/myattendaneinfo")
                    .body()
            Resource.Success(response)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    /**
     * Returns the day-wise report for one employee and one date.
     */
    override suspend fun getAttendanceReports(
        date: String?,
        empId: Int
    ): Resource<out List<AttendanceAPReportInfoItem>> {
        return try {
            val attHistoryReport: List<AttendanceAPReportInfoItem> =
                httpClient.get("https://api.campus-portal.example/api/v1/Attendance/reportdaywise") {
                    // A null date is left out of the query, while empId is always sent, even when
                    // it is 0.
                    parameter("reportfordate", date)
                    parameter("empid", empId)
                }.body()
            Resource.Success(attHistoryReport)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }
}
