/*
 * Implements Syllabus on an injected Ktor HttpClient, with one request per method against fixed
 * endpoints. Each call wraps the decoded response body in Resource.Success. If anything is thrown,
 * it logs the exception through the injected FcmLog and returns whatever logException yields
 * instead. The class keeps no state between calls beyond these two injected collaborators.
 */
package com.belnolia.smsapp.data.repo.syllabus

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import javax.inject.Inject

class SyllabusImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
): Syllabus {

    override suspend fun getSyllabus(
        syllabusId: Int?,
        classId: Int?,
        sectionId: Int?,
        isPublished: Boolean
    ): Resource<ArrayList<SyllabusInfoItem>> {
        return try {
            Resource.Success(
                httpClient.get {
                    url("https://api.school-portal.example/api/v1/Notification/syllabus")
                    // Ktor's parameter skips null values, so unset ids are left out of the query,
                    // while isPublished is always sent. For syllabusId 5 with the rest null, the
                    // query is syllabusid=5&ispublished=false.
                    parameter("syllabusid", syllabusId)
                    parameter("classid", classId)
                    parameter("sectionid", sectionId)
                    parameter("ispublished", isPublished)
                }.body()
            )
        }catch (e: ResponseException){
            // The catch block's value becomes the method's result, so logException must return a
            // Resource that fits this method's return type.
            appLog.logException(e)
        }catch (e: Exception){
            appLog.logException(e)
        }
    }

    override suspend fun createSyllabus(item: SyllabusInfoItem): Resource<Boolean> {
        return try {
            Resource.Success(
                httpClient.post {
                    url("https://api.school-portal.example/api/v1/Notification/syllabus")
                    // The item is handed to the client to serialize, and the response body is read
                    // back as the Boolean result.
                    setBody(item)
                }.body()
            )
        }catch (e: ResponseException){
            appLog.logException(e)
        }catch (e: Exception){
            appLog.logException(e)
        }
    }

    override suspend fun getSyllabusStudent(syllabusId: Int?): Resource<ArrayList<SyllabusInfoItem>> {
        return try {
            Resource.Success(
                httpClient.get {
                    url("https://api.school-portal.example/api/v1/Notification/syllabusstudents")
                    parameter("syllabusid", syllabusId)
                }.body()
            )
        }catch (e: ResponseException){
            appLog.logException(e)
        }catch (e: Exception){
            appLog.logException(e)
        }
    }

}
