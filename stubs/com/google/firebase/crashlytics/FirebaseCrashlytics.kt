// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics): it
// cannot send reports to Google's servers here, so it writes what the app records to the device
// log (logcat, tag "Crashlytics"). Only the members the app calls.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private var userId: String = ""

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun log(message: String) {
        Log.i(TAG, "[$userId] $message")
    }

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "[$userId] non-fatal exception", throwable)
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
