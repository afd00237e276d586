/*
 * Fetches class-and-section lists from the backend admin API using the injected Ktor client. Each
 * method sends a GET with query parameters and decodes the JSON body into a ClassInfoItem list
 * wrapped in Resource.Success. Any thrown exception is passed to appLog, and its return value
 * becomes the result.
 */
package com.belnolia.smsapp.data.repo.classsection

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.repo.applog.FcmLog

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter

import javax.inject.Inject

class ClassSectionImp @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : ClassSection {
    /**
     * Boolean flags go out as the text true or false. A null classid leaves classId off the query,
     * because Ktor's parameter skips null values.
     */
    override suspend fun getClasswithSection(
        classid: String?,
        sectionRequire: Boolean,
        isAdmin: Boolean
    ): Resource<ArrayList<ClassInfoItem>> {
        return try {
            val classList = httpClient.get("https://backend.example/api/v1/Admin/classwithsection") {
                parameter("classId", classid)
                parameter("sectionrequired", sectionRequire)
                parameter("isadmin", isAdmin)
            }.body<ArrayList<ClassInfoItem>>()
            Resource.Success(classList)
        } catch (e: ResponseException) {
            // The try is an expression, so whatever logException returns is what the caller
            // receives.
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    /**
     * Follows the same pattern against the seats endpoint, filtered by class and section ids. A
     * null id is omitted from the query.
     */
    override suspend fun getClassSectionCapacity(
        classid: String?,
        sectionid: String?
    ): Resource<ArrayList<ClassInfoItem>> {
        return try {
            val classList =
                httpClient.get("https://backend.example/api/v1/Admin/classwithsectionseats") {
                    parameter("classId", classid)
                    parameter("sectionId", sectionid)
                }.body<ArrayList<ClassInfoItem>>()
            Resource.Success(classList)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }
}
