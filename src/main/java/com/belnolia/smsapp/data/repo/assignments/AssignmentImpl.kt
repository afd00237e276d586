/*
 * Wraps the school portal's employee assignment endpoints in suspend calls over an injected Ktor
 * HttpClient, decoding each JSON response into an assignment list or a Boolean. The read calls
 * come in pairs that hit the same URL with the same query. The Res variants return Resource and
 * pass any exception to FcmLog, and whatever the logger returns becomes the result. The plain
 * variants return a Kotlin Result that carries the exception without logging it. The write calls
 * (create, attachment add and delete, publish) all use POST and follow the Resource pattern, and
 * no state is kept beyond the two injected dependencies.
 */
package com.belnolia.smsapp.data.repo.assignments

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.data.models.notice.Attachment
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
 * Only the Resource-returning methods use appLog, and its logException must yield a value of each
 * method's own Resource type, since the catch branches return it directly.
 */
class AssignmentImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : Assignment {
    override suspend fun getAllAssignmentsRes(
        pageno: Int,
        pagesize: Int,
        subjectId: Int,
        assignmentid: Int?,
        typeId: Any?,
        classId: Any?,
        sectionId: Any?,
        isPublished: Boolean
    ): Resource<List<AssignmentsItem>> {
        return try {
            val result = httpClient.get("https://api.school-portal.example/api/v1/Employee/assignment") {
                // Ktor's parameter() skips null values, so a null assignmentid, typeId, classId or
                // sectionId leaves that key out of the query instead of sending it empty. Non-null
                // values are sent via toString, so pageno 1, pagesize 20, subjectId 5, the
                // nullable filters null and isPublished false give
                // ?pageno=1&pagesize=20&subjectid=5&ispublished=false.
                parameter("pageno", pageno)
                parameter("pagesize", pagesize)
                parameter("subjectid", subjectId)
                parameter("assignmentid", assignmentid)
                parameter("typeid", typeId)
                parameter("classid", classId)
                parameter("sectionid", sectionId)
                parameter("ispublished", isPublished)
            }.body<List<AssignmentsItem>>()

            Resource.Success(result)
        } catch (e: ResponseException) {
            // Both catch branches act the same, so callers receive the logger's return value
            // rather than an exception.
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun getAllAssignments(
        pageno: Int,
        pagesize: Int,
        subjectId: Int,
        assignmentid: Int?,
        typeId: Any?,
        classId: Any?,
        sectionId: Any?,
        isPublished: Boolean
    ): Result<List<AssignmentsItem>> {
        // This sends the same request as getAllAssignmentsRes, but any exception from the request
        // or from decoding is wrapped in Result.failure unlogged, so the caller must inspect it.
        return try {
            val result = httpClient.get("https://api.school-portal.example/api/v1/Employee/assignment") {
                parameter("pageno", pageno)
                parameter("pagesize", pagesize)
                parameter("subjectid", subjectId)
                parameter("assignmentid", assignmentid)
                parameter("typeid", typeId)
                parameter("classid", classId)
                parameter("sectionid", sectionId)
                parameter("ispublished", isPublished)
            }.body<List<AssignmentsItem>>()

            Result.success(result)
        } catch (e: ResponseException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getStudentAllAssignmentsRes(
        pageno: Int,
        pagesize: Int,
        assignmentid: Int?,
        subjectId: Int?
    ): Resource<List<AssignmentsItem>> {
        return try {
            // The student endpoint accepts only paging, assignment and subject filters. Here
            // subjectId is nullable, so unlike the employee list it can be left out of the query.
            val result = httpClient.get("https://api.school-portal.example/api/v1/Employee/assignmentstudents") {
                parameter("pageno", pageno)
                parameter("pagesize", pagesize)
                parameter("assignmentid", assignmentid)
                parameter("subjectid", subjectId)
            }.body<List<AssignmentsItem>>()

            Resource.Success(result)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun getStudentAllAssignments(
        pageno: Int,
        pagesize: Int,
        assignmentid: Int?,
        subjectId: Int?
    ): Result<List<AssignmentsItem>> {
        return try {
            val result = httpClient.get("https://api.school-portal.example/api/v1/Employee/assignmentstudents") {
                parameter("pageno", pageno)
                parameter("pagesize", pagesize)
                parameter("assignmentid", assignmentid)
                parameter("subjectid", subjectId)
            }.body<List<AssignmentsItem>>()

            Result.success(result)

        } catch (e: ResponseException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun createAssignment(item: AssignmentsItem?): Resource<Boolean> {
        return try {
            // The whole item is sent as the request body, and how it is encoded depends on the
            // serialization configured on the client.
            val result = httpClient.post("https://api.school-portal.example/api/v1/Employee/assignment") {
                setBody(item)
            }.body<Boolean>()
            // The decoded Boolean is passed through unchanged, so a false from the server still
            // arrives as Resource.Success.
            Resource.Success(result)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun createAttachment(item: Attachment?): Resource<Boolean> {
        return try {
            val result = httpClient.post("https://api.school-portal.example/api/v1/Employee/assignmentattachment") {
                setBody(item)
            }.body<Boolean>()

            Resource.Success(result)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun deleteAttachment(id: Any?): Resource<Boolean> {
        return try {
            val result =
                httpClient.post("https://api.school-portal.example/api/v1/Employee/assignmentattachmentdelete") {
                    // Deletion is a POST that carries the id only in the query string, so a null
                    // id drops attachmentid from the request.
                    parameter("attachmentid", id)
                }.body<Boolean>()

            Resource.Success(result)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun publishAssignment(
        id: Any?,
        publishFlag: Boolean,
        showOnWebsite: Boolean
    ): Resource<Boolean> {
        return try {
            val result = httpClient.post("https://api.school-portal.example/api/v1/Employee/assignmentpublish") {
                parameter("assignmentid", id)
                // publishFlag and showOnWebsite are sent with their camelCase names as query keys,
                // unlike the lowercase keys the other calls use.
                parameter("publishFlag", publishFlag)
                parameter("showOnWebsite", showOnWebsite)
            }.body<Boolean>()

            Resource.Success(result)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }
}
