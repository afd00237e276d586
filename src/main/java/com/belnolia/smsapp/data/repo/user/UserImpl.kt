/*
 * Posts the password-change payload to the server and decodes the reply into ResetPasswordResp,
 * wrapped in Resource.Success. Any exception goes to FcmLog instead, and the value it returns
 * becomes the result.
 */
package com.belnolia.smsapp.data.repo.user

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.user.ResetPassPayload
import com.belnolia.smsapp.data.models.user.ResetPasswordResp
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class UserImpl @Inject constructor(
    private val httpClient : HttpClient,private val appLog : FcmLog
) : User {

    override suspend fun PasswordChange(item: ResetPassPayload?): Resource<ResetPasswordResp> {
        return try {
            val response = httpClient.post(urlString = "https://api.school.example/api/v1/User/passwordchange") {
                // The payload, which may be null, is serialized by whatever content handling the
                // injected client was configured with.
                setBody(item)
            }
            Resource.Success(response.body())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }

    }
}
