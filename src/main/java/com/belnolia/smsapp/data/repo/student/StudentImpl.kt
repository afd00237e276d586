/*
 * Implements the Student repository by sending one HTTP request per method through the injected
 * Ktor client and wrapping the decoded reply in Resource.Success. Each method builds its own
 * request, sending identifiers as query parameters or whole objects as the request body, so calls
 * share no state beyond the client and the logger. Any exception is caught and passed to
 * FcmLog.logException, whose return value becomes the method's Resource result, so callers get a
 * Resource rather than a thrown error. Only getStudentByFilter delegates to another method here.
 */
package com.belnolia.smsapp.data.repo.student

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.admindashboard.Studentanalytic
import com.belnolia.smsapp.data.models.student.DashBoard
import com.belnolia.smsapp.data.models.student.StudentAdmission
import com.belnolia.smsapp.data.models.student.StudentAdmissionRes
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.data.models.studentdashboard.StudentDashboardInfo
import com.belnolia.smsapp.data.repo.applog.FcmLog

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

import java.util.ArrayList

import javax.inject.Inject

/**
 * No request in this class sets headers, authentication or serialization, so all of that comes
 * from how the injected HttpClient was built.
 */
class StudentImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : Student {

    /**
     * The whole reply is decoded into Studentanalytic in one step; a reply that cannot be decoded
     * into that type throws from body() and is handled by the generic catch.
     */
    override suspend fun getAllStudentsCount(): Resource<Studentanalytic> {
        // try is used here as an expression: the value of whichever branch runs is returned, so
        // logException's result must itself be a Resource of the right type.
        return try {
            val response: HttpResponse = httpClient.get {
                url("https://prodapi.school-portal.example/api/v1/Admin/allstudentscount")
                method = HttpMethod.Get
            }
            Resource.Success(response.body<Studentanalytic>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    /**
     * Posts the full SearchReqPayload as the body and decodes a list of StudentInfo;
     * getStudentByFilter also funnels through here, so a change to this request affects both entry
     * points.
     */
    override suspend fun getStudentsDetailsByFilter(requestPayload: SearchReqPayload): Resource<ArrayList<StudentInfo>> {
        try {
            val response: HttpResponse = httpClient.post {
                url("https://prodapi.school-portal.example/api/v1/Student/detailsbyfilter")
                setBody(requestPayload)
                method = HttpMethod.Post
            }
            return Resource.Success(response.body<ArrayList<StudentInfo>>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    /**
     * A null filter is sent empty, as SearchReqPayload leaves unset filters.
     */
    override suspend fun getStudentByFilter(
        admissionId: String?,
        admissionNo: String?,
        classId: String?,
        sectionID: String?,
        requirelatestParam: String?,
        admissionType: String?
    ): Resource<ArrayList<StudentInfo>> {
        // For example, a call with only classId = "5" and sectionID = "A" builds a payload whose
        // other four fields are empty strings, then takes the same request path as
        // getStudentsDetailsByFilter.
        return getStudentsDetailsByFilter(
            SearchReqPayload(
                admissionId = admissionId ?: "",
                admissionNo = admissionNo ?: "",
                classId = classId ?: "",
                sectionID = sectionID ?: "",
                requirelatestParam = requirelatestParam ?: "",
                admissionType = admissionType ?: ""
            )
        )
    }

    override suspend fun getStudentDetailsByID(admissionId: String?): Resource<StudentInfo> {
        try {
            val response: HttpResponse = httpClient.get {
                url("https://prodapi.school-portal.example/api/v1/Student/details")
                // Ktor's parameter() skips null values, so a null admissionId sends the request
                // with no admissionid query parameter at all rather than an empty one.
                parameter("admissionid", admissionId)
                method = HttpMethod.Get
            }
            return Resource.Success(response.body<StudentInfo>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    /**
     * The reply body is read whole into memory as raw bytes; nothing here checks that the bytes
     * form a PDF, so saving or opening them is left to the caller.
     */
    override suspend fun downloadPDFFile(admissionid: String?): Resource<ByteArray> {
        return try {
            val response: HttpResponse = httpClient.get {
                url("https://prodapi.school-portal.example/api/v1/Student/pdfform")
                parameter("admissionid", admissionid)
                method = HttpMethod.Get
            }
            Resource.Success(response.body<ByteArray>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    /**
     * Unlike getStudentDetailsByID, no admission id is sent; the request carries only what the
     * injected client adds, so which student is returned depends on that client's setup.
     */
    override suspend fun getMyDetails(): Resource<StudentInfo> {
        try {
            val response: HttpResponse = httpClient.get {
                url("https://prodapi.school-portal.example/api/v1/Student/mydetails")
                method = HttpMethod.Get
            }
            return Resource.Success(response.body<StudentInfo>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    /**
     * Sends the StudentAdmission object as the body and decodes a StudentAdmissionRes, rather than
     * the plain Boolean that the update methods return.
     */
    override suspend fun addNewStudent(
        admissionPayload: StudentAdmission
    ): Resource<StudentAdmissionRes> {
        try {
            val response: HttpResponse = httpClient.post {
                url("https://prodapi.school-portal.example/api/v1/Student/admission")
                setBody(admissionPayload)
                method = HttpMethod.Post
            }
            return Resource.Success(response.body<StudentAdmissionRes>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    override suspend fun getStudentsDetailsByName(
        name: String?,
        searchfilter: String?
    ): Resource<ArrayList<StudentSearchInfoItem>> {
        try {
            val response: HttpResponse = httpClient.get {
                url("https://prodapi.school-portal.example/api/v1/Search/autosuggest")
                // Both values go out as query parameters named searchtext and searchfilter; Ktor
                // converts each with toString and URL-encodes it, and drops either one that is
                // null.
                parameter("searchtext", name)
                parameter("searchfilter", searchfilter)
                method = HttpMethod.Get
            }
            return Resource.Success(response.body<ArrayList<StudentSearchInfoItem>>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    /**
     * Returns DashBoard, while getStudentDashboard calls a different endpoint and decodes
     * StudentDashboardInfo; the two are independent and neither calls the other.
     */
    override suspend fun dashBoardInfo(): Resource<DashBoard> {
        try {
            val response: HttpResponse = httpClient.get {
                url("https://prodapi.school-portal.example/api/v1/Student/dashboard")
                method = HttpMethod.Get
            }
            return Resource.Success(response.body<DashBoard>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    override suspend fun photoPathAddUpdate(
        admissionId: String?,
        name: String?,
        photographtypeId: String?,
        picpath: String?
    ): Resource<Boolean> {
        try {
            // All four values travel as query parameters on a POST with no body, so only text
            // values are sent; any of them that is null leaves out its parameter.
            val response: HttpResponse = httpClient.post {
                url("https://prodapi.school-portal.example/api/v1/Student/photograph")
                parameter("admissionid", admissionId)
                parameter("name", name)
                parameter("photographtypeid", photographtypeId)
                parameter("path", picpath)
                method = HttpMethod.Post
            }
            // The Boolean is decoded from the response body, so the outcome the caller sees is the
            // value the server writes there.
            return Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    override suspend fun manageAdmissionStatus(
        admissionId: String?,
        managetypeid: String?
    ): Resource<Boolean> {
        try {
            val response: HttpResponse = httpClient.post {
                url("https://prodapi.school-portal.example/api/v1/Student/manage")
                parameter("admissionid", admissionId)
                // managetypeid is sent under the query name type, not managetypeid, so renaming
                // the key here changes the request the server receives.
                parameter("type", managetypeid)
                method = HttpMethod.Post
            }
            return Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    override suspend fun updateStudentInfo(
        updateon: String?,
        studnetPaylod: StudentInfo
    ): Resource<Boolean> {
        try {
            // Combines both styles: updateon goes out as the filterDetails query parameter while
            // the whole StudentInfo is the body; a null updateon drops the parameter, but the body
            // is still sent.
            val response: HttpResponse = httpClient.post {
                url("https://prodapi.school-portal.example/api/v1/Student/admissiondetailsupdate")
                parameter("filterDetails", updateon)
                setBody(studnetPaylod)
                method = HttpMethod.Post
            }
            return Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    /**
     * payload is typed Any, so the compiler checks nothing; if the client's serializer cannot
     * encode the object, the send throws and the generic catch returns the logged Resource.
     */
    override suspend fun insertAddressInfo(payload: Any): Resource<Boolean> {
        try {
            val response: HttpResponse = httpClient.post {
                url("https://prodapi.school-portal.example/api/v1/Student/addressdetails")
                setBody(payload)
                method = HttpMethod.Post
            }
            return Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    /**
     * Same untyped body and Boolean reply as insertAddressInfo; only the endpoint differs, so the
     * caller decides whether a record is inserted or updated.
     */
    override suspend fun updateAddressInfo(payload: Any): Resource<Boolean> {
        try {
            val response: HttpResponse = httpClient.post {
                url("https://prodapi.school-portal.example/api/v1/Student/addressdetailsupdate")
                setBody(payload)
                method = HttpMethod.Post
            }
            return Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    /**
     * Family details are sent as a complete StudentInfo body, the same type updateStudentInfo
     * uses, so every field the caller has set is serialized along with the family fields.
     */
    override suspend fun insertFamilyInfo(studnetPaylod: StudentInfo): Resource<Boolean> {
        try {
            val response: HttpResponse = httpClient.post {
                url("https://prodapi.school-portal.example/api/v1/Student/familydetails")
                setBody(studnetPaylod)
                method = HttpMethod.Post
            }
            return Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    /**
     * Same request shape as insertFamilyInfo, aimed at the update endpoint instead.
     */
    override suspend fun updateFamilyInfo(studnetPaylod: StudentInfo): Resource<Boolean> {
        try {
            val response: HttpResponse = httpClient.post {
                url("https://prodapi.school-portal.example/api/v1/Student/familydetailsupdate")
                setBody(studnetPaylod)
                method = HttpMethod.Post
            }
            return Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    /**
     * Lists the students of one class and section given as query parameters, and decodes the same
     * StudentSearchInfoItem list type as the name search; a null classid or sectionid omits that
     * parameter.
     */
    override suspend fun knowStudentsInfo(
        classid: String?,
        sectionid: String?
    ): Resource<ArrayList<StudentSearchInfoItem>> {
        try {
            val response: HttpResponse = httpClient.get {
                url("https://prodapi.school-portal.example/api/v1/Search/knowurstudents")
                parameter("classid", classid)
                parameter("sectionid", sectionid)
                method = HttpMethod.Get
            }
            return Resource.Success(response.body<ArrayList<StudentSearchInfoItem>>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    /**
     * Takes the same SearchReqPayload as getStudentsDetailsByFilter but posts it to the PDF
     * endpoint and reads the reply as raw bytes, so the same filter values can drive both the list
     * and its export.
     */
    override suspend fun downloadStudentAllInfoPDFFile(requestPayload: SearchReqPayload): Resource<ByteArray> {
        try {
            val response: HttpResponse = httpClient.post {
                url("https://prodapi.school-portal.example/api/v1/Student/detailsbyfilterpdf")
                setBody(requestPayload)
                method = HttpMethod.Post
            }
            return Resource.Success(response.body<ByteArray>())
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }
    /**
     * Decoded as StudentDashboardInfo; a decoding failure reaches the generic catch like any other
     * exception.
     */
    override suspend fun getStudentDashboard(): Resource<StudentDashboardInfo> {
        return try {
            val response: HttpResponse = httpClient.get {
                url("https://prodapi.school-portal.example/api/v1/Student/mobiledashboard")
                method = HttpMethod.Get
            }
            Resource.Success(response.body<StudentDashboardInfo>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    //fnf application pdf
    override suspend fun fnfApplicatiionPDF(admissionid: String?): Resource<ByteArray> {
        // Follows the same pattern as downloadPDFFile but on the Admin path; the bytes are
        // returned unchecked, and a null admissionid omits the parameter.
        return try {
            val response: HttpResponse = httpClient.get {
                url("https://prodapi.school-portal.example/api/v1/Admin/fnfapplicationpdf")
                parameter("admissionid", admissionid)
                method = HttpMethod.Get
            }
            Resource.Success(response.body<ByteArray>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    //character cerificate
    override suspend fun characterCertiPDF(admissionid: String?): Resource<ByteArray> {
        // Another byte download on the Admin path, keyed only by admissionid; as with the other
        // PDF methods, the caller must handle the raw bytes and any Resource returned by the
        // logger on failure.
        return try {
            val response: HttpResponse = httpClient.get {
                url("https://prodapi.school-portal.example/api/v1/Admin/charactercertipdf")
                parameter("admissionid", admissionid)
                method = HttpMethod.Get
            }
            Resource.Success(response.body<ByteArray>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }
}
