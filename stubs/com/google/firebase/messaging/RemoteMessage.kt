// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message's sender, data and
// notification (title and body). Only the members the app reads.
package com.google.firebase.messaging

class RemoteMessage(
    val from: String?,
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null
) {
    class Notification(val title: String?, val body: String?)
}
