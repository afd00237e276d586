/*
 * Requests an OTP with a Ktor GET call, passing uid and onbehalfof as query parameters. The
 * decoded OTP is wrapped in Resource.Success. Any exception is passed to FcmLog.logException, and
 * whatever that returns becomes the result.
 */
package com.belnolia.smsapp.data.repo.auth

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.OTP
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import javax.inject.Inject

class OtpOnBehalfImpl @Inject constructor(
    private val httpClient: HttpClient,
    private val appLog:FcmLog
):OtpOnBehalf{
    override suspend fun generateOtp(
        uid: Any,
        type: String
    ): Resource<OTP> {
        try {
            val response = httpClient.request("https://prodapi.edu-portal.example/api/v1/Student/otponbehalf") {
                method = HttpMethod.Get
                // Because uid is typed Any, the parameter is sent as its string form.
                parameter("uid", uid)
                parameter("onbehalfof", type)
            }
            // If the body cannot be decoded as an OTP, this throws and the catch blocks below
            // handle it.
            val result = response.body<OTP>()
            return Resource.Success(result)
        }catch (e: ResponseException){
            return appLog.logException(e)
        }catch (e: Exception){
            return appLog.logException(e)
        }
    }
}
