/*
 * Reports failures to Firebase Crashlytics and turns them into Resource.Failure values. Both
 * overloads read the stored user ID and name, tag the Crashlytics session with whichever is
 * present, record an exception, then build the failure. The response overload first turns the
 * response into an exception with toException.
 */
package com.belnolia.smsapp.data.repo.applog

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class FcmLogImpl @Inject constructor(private val userPref: UserPreferences) : FcmLog {
    override suspend fun logException(response: HttpResponse): Resource.Failure {
        val exception = response.toException()

        // first() reads only the current stored value; when it is null, no user ID is set here.
        val userID = userPref.userID.first()
        userID?.let { Firebase.crashlytics.setUserId(it) }

        // The log line is written only when a user name is stored; if the schoolName flow itself
        // is null, the line shows "null".
        val userName = userPref.userName.first()
        userName?.let { u ->
            val schoolName = userPref.schoolName?.first()
            Firebase.crashlytics.log("Production Issue for User - $u  having school name -$schoolName")
        }
        Firebase.crashlytics.recordException(exception)

        // A status such as 404 becomes errorCode, with its text in errorCodeDescription and the
        // body text in errorMsgBody.
        return Resource.Failure(
            errorCode = response.status.value,
            errorCodeDescription = response.status.description,
            errorMsgBody = response.bodyAsText()
        )
    }

    /**
     * An exception has no HTTP status, so this failure carries code 0 and an empty description.
     */
    override suspend fun logException(throwable: Exception): Resource.Failure {
        val userID = userPref.userID.first()
        userID?.let { Firebase.crashlytics.setUserId(it) }

        val userName = userPref.userName.first()
        userName?.let { u ->
            val schoolName = userPref.schoolName?.first()
            Firebase.crashlytics.log("Production Issue for User - $u  having school name -$schoolName")
        }
        Firebase.crashlytics.recordException(throwable)

        // A null message becomes the text "null", so errorMsgBody is never null here.
        return Resource.Failure(
            errorCode = 0,
            errorCodeDescription = "",
            errorMsgBody = throwable.message.toString()
        )
    }
}
