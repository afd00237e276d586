/*
 * Fetches caste entries with one Ktor GET and deserializes the JSON body into an ArrayList of
 * CasteInfoItem as a Resource.Success. Errors are logged through FcmLog, whose logException result
 * is returned.
 */
package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import java.util.ArrayList
import javax.inject.Inject

class CasteImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : Caste {
    override suspend fun getCasteInfo(): Resource<ArrayList<CasteInfoItem>> {
        return try {
            val response = httpClient.get("https://api.school-portal.example/api/v1/Admin/caste")
            Resource.Success(response.body<ArrayList<CasteInfoItem>>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

}
