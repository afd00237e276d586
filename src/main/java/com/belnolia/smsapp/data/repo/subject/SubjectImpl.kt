/*
 * Wraps the admin subject endpoints. Each suspend method sends a Ktor GET or POST, decodes the
 * response body into the declared type and returns it as Resource.Success. Any ResponseException
 * or other Exception goes to appLog.logException, and whatever that call returns becomes the
 * method's result, so callers receive a Resource instead of a thrown error.
 */
package com.belnolia.smsapp.data.repo.subject

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.subject.SubjectInfoItem
import com.belnolia.smsapp.data.models.adminsettings.subjectmapping.SubjectMappingItem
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

class SubjectImpl @Inject constructor(private val httpClient: HttpClient,private val appLog : FcmLog) : Subject {
    override suspend fun getSubject(subjectId: String?): Resource<ArrayList<SubjectInfoItem>> {
        return try {
            val result = httpClient.get{
                url("https://api.schoolhub.example/api/v1/Admin/subject")
                // Ktor's parameter skips null values, so a null subjectId sends no subjectid key
                // at all rather than the text "null".
                parameter("subjectid",subjectId)
            }.body<ArrayList<SubjectInfoItem>>()
            Resource.Success(result)
        } catch (e : ResponseException){
            // The logger's return value is the Resource the caller gets on failure; the Exception
            // branch below takes the same path.
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    override suspend fun getSubjectMapping(
        groupId: String?,
        classId: String?,
        sectionId: String?
    ): Resource<ArrayList<SubjectMappingItem>> {
        return try {
            val result = httpClient.get{
                url("https://api.schoolhub.example/api/v1/Admin/subjectmapping")
                // The three filters are added independently; with groupId "g1" and the other two
                // null, the query is just ?groupId=g1.
                parameter("groupId",groupId)
                parameter("classId",classId)
                parameter("sectionId",sectionId)
            }.body<ArrayList<SubjectMappingItem>>()
            Resource.Success(result)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    override suspend fun addSubject(subInfo: SubjectInfoItem?): Resource<Boolean> {
        return try {
            val result = httpClient.post{
                url("https://api.schoolhub.example/api/v1/Admin/subject")
                setBody(subInfo)
            }.body<Boolean>()
            Resource.Success(result)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }

    override suspend fun updateSubject(subInfo: SubjectInfoItem?): Resource<Boolean> {
        return try {
            val result = httpClient.post{
                // Updates use a separate path but are still sent as POST.
                url("https://api.schoolhub.example/api/v1/Admin/updatesubject")
                setBody(subInfo)
            }.body<Boolean>()
            Resource.Success(result)
        } catch (e : ResponseException){
            appLog.logException(e)
        }catch (e : Exception){
            appLog.logException(e)
        }
    }
}
