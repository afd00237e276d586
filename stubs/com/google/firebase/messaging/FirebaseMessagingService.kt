// Stand-in for Firebase Cloud Messaging's service base class: the app's push handler extends it.
// Nothing delivers push messages here; a message handed to onMessageReceived (as a test does) is
// handled by the app's own code. Only the members the app calls.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
