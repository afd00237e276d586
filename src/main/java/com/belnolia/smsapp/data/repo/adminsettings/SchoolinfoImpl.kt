/*
 * Implements Schoolinfo by requesting the admin basicinfo endpoint and decoding the body into
 * SchoolDetails, returned as Resource.Success.
 */
package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.schoolinfo.SchoolDetails
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import javax.inject.Inject

class SchoolinfoImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog: FcmLog
) : Schoolinfo {
    override suspend fun getSchoolInfo(): Resource<SchoolDetails> {
        return try {
            Resource.Success(httpClient.get(urlString = "https://api.schoolportal.example/api/v1/Admin/basicinfo")
                .body<SchoolDetails>()
            )
        }  catch (e : ResponseException) {
            // Failures from the request or from decoding land in one of these catches, and the
            // value logException returns becomes the method's result.
            appLog.logException(e)
        }
        catch (e : Exception){
            appLog.logException(e)
        }
    }
}
