// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): a push
// token comes from Google's servers through Play services, which can't be had here, so asking for
// one fails, as it does on a device without Play services. Only the members the app calls.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forException(IOException("No push service here: no token"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
