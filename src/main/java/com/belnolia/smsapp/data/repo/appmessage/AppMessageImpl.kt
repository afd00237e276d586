/*
 * Reads, creates and updates app messages and reads notification insights over HTTP through the
 * injected Ktor HttpClient, making exactly one request per call against a fixed endpoint. Each
 * method builds a GET or POST, attaches query parameters or a request body, and deserializes the
 * response into its declared return type. Methods returning Result wrap any caught exception
 * unchanged. Methods returning Resource keep the HTTP status and body from a ResponseException
 * apart from other failures. The class holds no state besides the client, so its calls need no
 * particular order.
 */
package com.belnolia.smsapp.data.repo.appmessage

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.data.models.notificationhistory.NotificationHistoryItem
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import javax.inject.Inject

/**
 * Implements AppMessage. Two pairs of overloads share endpoints but differ in return type: Result
 * for the paged forms and Resource for the single-id forms.
 */
class AppMessageImpl @Inject constructor(private val httpClient: HttpClient) : AppMessage {

    override suspend fun getAppMessages(
        pageNum: Int, pageSize: Int, messageID: Int, composedTypeId: Int,
        classId: Int, sectionId: Int, stdadmissionid: Int
    ): Result<List<AppMessageItem>> {
        return try {
            val response = httpClient.get {
                url("https://api.school.example/api/v1/Notification/message")
                parameter("PageNum", pageNum)
                parameter("PageSize", pageSize)
                parameter("messageID", messageID)
                parameter("composedTypeId", composedTypeId)
                parameter("classId", classId)
                parameter("sectionId", sectionId)
                parameter("stdadmissionid", stdadmissionid)
            }
            // body() infers List<AppMessageItem> from the return type, so a response that fails to
            // deserialize throws here and is caught below like a network error.
            Result.success(response.body())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same paging parameters as getAppMessages, but without the class, section and admission
     * filters.
     */
    override suspend fun getStudentAppMessages(
        pageNum: Int,
        pageSize: Int,
        messageID: Int
    ): Result<List<AppMessageItem>> {
        return try {
            val response = httpClient.get {
                url("https://api.school.example/api/v1/Notification/messagestudents")
                parameter("PageNum", pageNum)
                parameter("PageSize", pageSize)
                parameter("messageID", messageID)
            }
            Result.success(response.body())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Fixes the page at PageNum 1 and PageSize 100, so at most the first 100 items come back and
     * no later page is requested.
     */
    override suspend fun getStudentAppMessages(
        messageID: Int
    ): Resource<List<AppMessageItem>> {
        return try {
            val response = httpClient.get {
                url("https://api.school.example/api/v1/Notification/messagestudents")
                parameter("PageNum", 1)
                parameter("PageSize", 100)
                parameter("messageID", messageID)
            }
            Resource.Success(response.body())
        } catch (e: ResponseException) {
            Resource.Failure(
                errorCode = e.response.status.value,
                errorCodeDescription = e.response.status.description,
                errorMsgBody = e.response.bodyAsText()
            )
        } catch (e: Exception) {
            // Failures without an HTTP response get error code 0 and an empty description. When
            // the exception has no message, toString() yields the text "null".
            Resource.Failure(0, "", e.message.toString())
        }
    }

    override suspend fun getAppMessages(
        messageID: Int
    ): Resource<List<AppMessageItem>> {
        return try {
            val response = httpClient.get {
                url("https://api.school.example/api/v1/Notification/message")
                parameter("PageNum", 1)
                parameter("PageSize", 100)
                parameter("messageID", messageID)
                // Sends 0 for each of the four filters instead of omitting them, so the query
                // always carries all seven parameters.
                parameter("composedTypeId", 0)
                parameter("classId", 0)
                parameter("sectionId", 0)
                parameter("stdadmissionid", 0)
            }
            Resource.Success(response.body())
        } catch (e: ResponseException) {
            Resource.Failure(
                errorCode = e.response.status.value,
                errorCodeDescription = e.response.status.description,
                errorMsgBody = e.response.bodyAsText()
            )
        } catch (e: Exception) {
            Resource.Failure(0, "", e.message.toString())
        }
    }

    /**
     * The request body is serialized by the client's configured content handling, and the response
     * body is read as a single Int.
     */
    override suspend fun createAppMessage(appMessageItem: AppMessageItem): Resource<Int> {
        return try {
            val response = httpClient.post {
                url("https://api.school.example/api/v1/Notification/message")
                setBody(appMessageItem)
            }
            Resource.Success(response.body())
        } catch (e: ResponseException) {
            Resource.Failure(
                errorCode = e.response.status.value,
                errorCodeDescription = e.response.status.description,
                errorMsgBody = e.response.bodyAsText()
            )
        } catch (e: Exception) {
            Resource.Failure(0, "", e.message.toString())
        }
    }

    override suspend fun msgClassMappingUpdate(
        messageid: Int, keyname: String, item: AppMessageItem
    ): Resource<Boolean> {
        return try {
            val response = httpClient.post {
                url("https://api.school.example/api/v1/Notification/msgmappingupdate")
                // messageid and keyname travel in the query string while item travels in the POST
                // body. The response body is read as a Boolean.
                parameter("messageid", messageid)
                parameter("keyname", keyname)
                setBody(item)
            }
            Resource.Success(response.body())
        } catch (e: ResponseException) {
            Resource.Failure(
                errorCode = e.response.status.value,
                errorCodeDescription = e.response.status.description,
                errorMsgBody = e.response.bodyAsText()
            )
        } catch (e: Exception) {
            Resource.Failure(0, "", e.message.toString())
        }
    }

    override suspend fun appMessageInsights(
        pageNo: Int, pageSize: Int, tagID: Int, generatedbyId: Int,
        isRead: Int
    ): Result<List<NotificationHistoryItem>> {
        return try {
            val response = httpClient.get {
                url("https://api.school.example/api/v1/Notification/notificationinsight")
                // These parameter names are sent exactly as written, including lowercase pageNum
                // and pageSize, unlike the PageNum and PageSize used on the other endpoints.
                parameter("pageNum", pageNo)
                parameter("pageSize", pageSize)
                parameter("tagID", tagID)
                parameter("generatedbyId", generatedbyId)
                // isRead goes out as an integer value, not a boolean.
                parameter("isRead", isRead)
            }
            Result.success(response.body())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
