/*
 * Fetches lookup data from the student lookup endpoint, with filterName as the last path segment,
 * and returns the decoded LookupInfo as Resource.Success; any thrown exception goes to FcmLog,
 * whose result is returned instead.
 */
package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import javax.inject.Inject

class LookupImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : Lookup {

    override suspend fun getLookUp(filterName: String?): Resource<LookupInfo> {
        return try {
            // A null filterName becomes the literal text null in the URL.
            Resource.Success(httpClient.get(urlString = "https://api.schoolportal.example/api/v1/Student/lookup/$filterName")
                .body<LookupInfo>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }
}
