/*
 * Calls a remote authentication service through Ktor for login, user validation, user metadata,
 * tenant token, OTP generation, push token registration and logout, each as a suspend function
 * that returns a Resource. Every method follows the same path: it builds a GET or POST with query
 * parameters or a Basic Authorization header, treats only status 200 as success, and deserializes
 * that body into the expected type. Any other status has its body read as text and wrapped in an
 * Exception, and thrown errors are sorted by three catch clauses; all of these outcomes go to
 * authApiError. The methods share no state besides the injected client, so they can be called in
 * any order.
 */
package com.belnolia.smsapp.data.repo.auth

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.BearerToken
import com.belnolia.smsapp.data.models.auth.OTP
import com.belnolia.smsapp.data.models.auth.Schoolinfo
import com.belnolia.smsapp.data.models.auth.TennatToken
import com.belnolia.smsapp.data.models.auth.UserValidation
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import java.util.Base64
import javax.inject.Inject

/**
 * Whether non-2xx responses throw ResponseException or reach the status check depends on how the
 * injected HttpClient is configured; with Ktor's expectSuccess enabled they throw before the check
 * runs.
 */
class LoginImpl @Inject constructor(private val httpClient: HttpClient) : Login {

    /**
     * Sends the credentials only as a Basic Authorization header, with no login type parameter;
     * for userid "u1" and password "p", the string "u1:p" is UTF-8 encoded and becomes "Basic
     * dTE6cA==".
     */
    override suspend fun loginUsingCred(
        userid: String,
        password: String
    ): Resource<BearerToken> {
        try {
            val httpResponse = httpClient.post("https://api.schoolportal.example/api/v1/auth/login") {
                header(
                    HttpHeaders.Authorization,
                    "Basic ${Base64.getEncoder().encodeToString("${userid}:$password".toByteArray())}"
                )
            }
            // Only exactly 200 counts as success, so other 2xx codes such as 201 or 204 take the
            // error path with their body text.
            if (httpResponse.status == HttpStatusCode.OK) {
                // Deserialization uses whatever content converter the client has installed; if
                // none matches the response, body() throws NoTransformationFoundException, which
                // is caught below.
                val responseBody: BearerToken = httpResponse.body()
                return Resource.Success(responseBody)
            } else {
                // The raw response text becomes the exception message, so whatever the server
                // returned is what authApiError receives.
                val errorBody = httpResponse.bodyAsText()
                return authApiError(Exception(errorBody), userid)
            }
        } catch (e: NoTransformationFoundException) {
            // e.message may be null, and toString() then yields the text "null" rather than
            // failing.
            return authApiError(Exception(e.message.toString()), userid)
        } catch (e: ResponseException) {
            // The failed response carried by the exception is converted before being passed on,
            // instead of passing the exception itself.
            return authApiError(e.response.toException(), userid)
        } catch (e: Exception) {
            // This clause also catches CancellationException, because it extends Exception, so a
            // cancelled coroutine returns an error Resource here instead of propagating the
            // cancellation.
            return authApiError(e, userid)
        }
    }

    override suspend fun login(
        userid: String,
        password: String,
        type: String
    ): Resource<BearerToken> {
        try {
            val httpResponse = httpClient.post("https://api.schoolportal.example/api/v1/auth/login") {
                // Works the same as loginUsingCred, except that the login type is added as the
                // logintype query parameter.
                parameter("logintype", type)
                header(
                    HttpHeaders.Authorization,
                    "Basic ${Base64.getEncoder().encodeToString("${userid}:$password".toByteArray())}"
                )
            }
            if (httpResponse.status == HttpStatusCode.OK) {
                val responseBody: BearerToken = httpResponse.body()
                return Resource.Success(responseBody)
            } else {
                val errorBody = httpResponse.bodyAsText()
                return authApiError(Exception(errorBody), userid)
            }
        } catch (e: NoTransformationFoundException) {
            return authApiError(Exception(e.message.toString()), userid)
        } catch (e: ResponseException) {
            return authApiError(e.response.toException(), userid)
        } catch (e: Exception) {
            return authApiError(e, userid)
        }
    }

    override suspend fun ValidateUser(userid: String): Resource<UserValidation> {
        try {
            val httpResponse = httpClient.get("https://api.schoolportal.example/api/v1/auth/validate") {
                // Sends no credentials; the id goes in the query under userId, unlike the other
                // methods, which use uid or userid.
                parameter("userId", userid)
            }
            if (httpResponse.status == HttpStatusCode.OK) {
                val responseBody: UserValidation = httpResponse.body()
                return Resource.Success(responseBody)

            } else {
                val errorBody = httpResponse.bodyAsText()
                return authApiError(Exception(errorBody), userid)
            }
        } catch (e: NoTransformationFoundException) {
            return authApiError(Exception(e.message.toString()), userid)
        } catch (e: ResponseException) {
            return authApiError(e.response.toException(), userid)
        } catch (e: Exception) {
            return authApiError(e, userid)
        }
    }

    override suspend fun UserMetaData(userid: String): Resource<Schoolinfo> {
        try {
            // Reads user metadata through the same GET pattern, but it is deserialized into
            // Schoolinfo.
            val httpResponse = httpClient.get("https://api.schoolportal.example/api/v1/User/metadata") {
                parameter("userId", userid)
            }
            if (httpResponse.status == HttpStatusCode.OK) {
                val responseBody: Schoolinfo = httpResponse.body()
                return Resource.Success(responseBody)

            } else {
                val errorBody = httpResponse.bodyAsText()
                return authApiError(Exception(errorBody), userid)
            }
        } catch (e: NoTransformationFoundException) {
            return authApiError(Exception(e.message.toString()), userid)
        } catch (e: ResponseException) {
            return authApiError(e.response.toException(), userid)
        } catch (e: Exception) {
            return authApiError(e, userid)
        }
    }

    override suspend fun TenantTokenGet(
        schoolId: String,
        sessionId: String,
        shiftId: String
    ): Resource<TennatToken> {
        try {
            // The three ids are sent under the short query names uid, ssid and sfid, in the order
            // school, session, shift.
            val httpResponse = httpClient.get("https://api.schoolportal.example/api/v1/auth/tenant") {
                parameter("uid", schoolId)
                parameter("ssid", sessionId)
                parameter("sfid", shiftId)
            }
            if (httpResponse.status == HttpStatusCode.OK) {
                val responseBody: TennatToken = httpResponse.body()
                return Resource.Success(responseBody)

            } else {
                val errorBody = httpResponse.bodyAsText()
                // This method has no user id, so the fixed label "tenanttoken" is passed to
                // authApiError in its place on every failure path.
                return authApiError(Exception(errorBody), "tenanttoken")
            }
        } catch (e: NoTransformationFoundException) {
            return authApiError(Exception(e.message.toString()), "tenanttoken")
        } catch (e: ResponseException) {
            return authApiError(e.response.toException(), "tenanttoken")
        } catch (e: Exception) {
            return authApiError(e, "tenanttoken")
        }
    }

    override suspend fun GenerateOTP(userid: String): Resource<OTP> {
        try {
            val httpResponse = httpClient.get("https://api.schoolportal.example/api/v1/auth/otp") {
                // The user id goes under uid here, the same name TenantTokenGet uses for the
                // school id.
                parameter("uid", userid)
            }
            if (httpResponse.status == HttpStatusCode.OK) {
                val responseBody: OTP = httpResponse.body()
                return Resource.Success(responseBody)

            } else {
                val errorBody = httpResponse.bodyAsText()
                return authApiError(Exception(errorBody), userid)
            }
        } catch (e: NoTransformationFoundException) {
            return authApiError(Exception(e.message.toString()), userid)
        } catch (e: ResponseException) {
            return authApiError(e.response.toException(), userid)
        } catch (e: Exception) {
            return authApiError(e, userid)
        }
    }

    override suspend fun UpdateFCMToken(userid: String, fcmToken: String): Resource<Boolean> {
        try {
            // Both values travel in the query string of a POST with no request body, and a 200
            // response body must deserialize as a Boolean.
            val httpResponse = httpClient.post("https://api.schoolportal.example/api/v1/auth/fcmtoken") {
                parameter("userid", userid)
                parameter("fcmtoken", fcmToken)
            }
            if (httpResponse.status == HttpStatusCode.OK) {
                val responseBody: Boolean = httpResponse.body()
                return Resource.Success(responseBody)

            } else {
                val errorBody = httpResponse.bodyAsText()
                return authApiError(Exception(errorBody), userid)
            }
        } catch (e: NoTransformationFoundException) {
            return authApiError(Exception(e.message.toString()), userid)
        } catch (e: ResponseException) {
            return authApiError(e.response.toException(), userid)
        } catch (e: Exception) {
            return authApiError(e, userid)
        }
    }

    override suspend fun logout(userid: String): Resource<String> {
        try {
            val httpResponse = httpClient.post("https://api.schoolportal.example/api/v1/auth/logout") {
                parameter("userid", userid)
            }
            if (httpResponse.status == HttpStatusCode.OK) {
                // The success body is deserialized as a String, so the server's reply is passed
                // through to the caller without further parsing.
                val responseBody: String = httpResponse.body()
                return Resource.Success(responseBody)

            } else {
                val errorBody = httpResponse.bodyAsText()
                return authApiError(Exception(errorBody), userid)
            }
        } catch (e: NoTransformationFoundException) {
            return authApiError(Exception(e.message.toString()), userid)
        } catch (e: ResponseException) {
            return authApiError(e.response.toException(), userid)
        } catch (e: Exception) {
            return authApiError(e, userid)
        }
    }
}
