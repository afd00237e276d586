package com.belnolia.smsapp.data.network

import android.content.Context
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.auth.BearerToken
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

/**
 * Builds the Ktor client every repository uses. Each request carries the stored access token as a
 * bearer token (unless it already has an Authorization header, as the login call does); a 401
 * answer to such a request refreshes the token once with the stored refresh token and is retried.
 */
class SMSHttpClient @Inject constructor() {

    fun getHttpClient(userPreferences: UserPreferences, context: Context): HttpClient {
        // When set (e.g. "http://127.0.0.1:8123"), every request goes to that scheme, host and
        // port, keeping its own path and query. Read once, when the client is built.
        val apiUrl = System.getProperty(API_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.let { Url(it) }

        val client = HttpClient(OkHttp) {
            // Non-2xx answers throw ResponseException, which the repositories catch.
            expectSuccess = true
            install(ContentNegotiation) {
                json(Json {
                    ignoreUnknownKeys = true
                    isLenient = true
                    coerceInputValues = true
                })
            }
        }

        // The repositories set model bodies without a content type; send those as JSON.
        client.requestPipeline.intercept(HttpRequestPipeline.Before) { body ->
            if (body !is OutgoingContent && this.context.contentType() == null) {
                this.context.contentType(ContentType.Application.Json)
            }
        }

        client.plugin(HttpSend).intercept { request ->
            if (apiUrl != null) {
                request.url.protocol = apiUrl.protocol
                request.url.host = apiUrl.host
                request.url.port = apiUrl.port
            }
            val accessToken = userPreferences.accessToken.first()
            val sendsBearer = request.headers[HttpHeaders.Authorization] == null &&
                !accessToken.isNullOrEmpty() && accessToken != "null"
            if (sendsBearer) request.headers[HttpHeaders.Authorization] = "Bearer $accessToken"

            val call = execute(request)
            if (!sendsBearer || call.response.status != HttpStatusCode.Unauthorized ||
                request.url.encodedPath == Url(ApiRoutes.REFRESH_TOKEN).encodedPath
            ) return@intercept call

            val newToken = refreshAccessToken(client, userPreferences) ?: return@intercept call
            request.headers[HttpHeaders.Authorization] = "Bearer $newToken"
            execute(request)
        }
        return client
    }

    /**
     * Trades the stored refresh token for a new access token and stores both; null when there is
     * no refresh token or the refresh fails.
     */
    private suspend fun refreshAccessToken(client: HttpClient, userPreferences: UserPreferences): String? {
        val refreshToken = userPreferences.refreshToken.first()
        if (refreshToken.isNullOrEmpty() || refreshToken == "null") return null
        return try {
            val token: BearerToken = client.post(ApiRoutes.REFRESH_TOKEN) {
                parameter("refreshtoken", refreshToken)
            }.body()
            userPreferences.saveAuthResponse(token.token, token.refreshToken.ifEmpty { refreshToken }, token.role)
            token.token
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val API_URL_PROPERTY = "smsapp.api.url"
    }
}
