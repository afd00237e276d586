/*
 * Holds shared error helpers for the auth repositories. authApiError reports an exception to
 * Crashlytics under the user's id and converts it into a Resource.Failure. toException builds an
 * Exception whose message holds the HTTP status and the response body.
 */
@file:JvmName("LoginImplKt")

package com.belnolia.smsapp.data.repo.auth

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.belnolia.smsapp.data.Resource
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

fun authApiError(e:Exception,userId:String):Resource.Failure{
    // The user id is set before logging and recording, so the report is tied to that user.
    Firebase.crashlytics.setUserId(userId)
    Firebase.crashlytics.log("Authentication controller issue detected for user - $userId ")
    Firebase.crashlytics.recordException(e)
    // The code is 0 and the second field is empty; a null message becomes the text "null".
    return  Resource.Failure(0, "", e.message.toString())
}

internal suspend fun HttpResponse.toException(): Exception {
    val errorMessage = "HTTP Error: ${this.status.value} - ${this.status.description}. Body: ${this.bodyAsText()}"
    return Exception(errorMessage)
}
