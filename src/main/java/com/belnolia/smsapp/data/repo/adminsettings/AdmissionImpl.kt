/*
 * Fetches admission settings with one Ktor GET and deserializes the body into AdmissionConfig as a
 * Resource.Success. Any exception is passed to the injected FcmLog, and its logException result
 * becomes the return value.
 */
package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.admission.AdmissionConfig
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import javax.inject.Inject

class AdmissionImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
):Admission {
    override suspend fun getAdmissionSettings(): Resource<AdmissionConfig> {
        return try {
            val response =
                httpClient.get("https://api.school-portal.example/api/v1/Admin/admissionsettings")
            Resource.Success(response.body<AdmissionConfig>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
         appLog.logException(e)
        }
    }
}
