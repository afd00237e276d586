/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed device token is posted to the school API
 * together with the stored user ID, on GlobalScope with a freshly built HTTP client, so the upload
 * outlives the callback and its failures are only logged. Each incoming message is logged and then
 * shown as a notification that opens MainActivity. On Android O and later the channel is created
 * before each notification is built, because a notification is only shown there if CHANNEL_ID
 * names an existing channel.
 */
package com.belnolia.smsapp.ui.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belnolia.smsapp.MainActivity
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.network.SMSHttpClient

import io.ktor.client.request.parameter
import io.ktor.client.request.post

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import kotlin.random.Random

/**
 * Shared by channel creation and the notification builder; both must use the same ID.
 */
private const val CHANNEL_ID = "my_channel"
class FirebaseService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val userPreferences = UserPreferences(applicationContext)
        val smsHttpClient = SMSHttpClient()
        val client = smsHttpClient.getHttpClient(userPreferences,applicationContext)
        GlobalScope.launch {
            // Waits for the first value emitted by the stored user ID flow before sending.
            var userid = userPreferences.userID.first().toString()
            try {
                // userid and fcmtoken go as request parameters; any exception is caught and
                // logged, so the coroutine just ends.
                client.post("https://api.school.example/api/v1/auth/fcmtoken") {
                    parameter("userid",userid)
                    parameter("fcmtoken",token)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to send FCM token", e)
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Log the sender.
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }

        super.onMessageReceived(remoteMessage)

        val intent = Intent(this,MainActivity::class.java)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A random ID per message keeps notifications from replacing one another, and it also
        // serves as the PendingIntent request code, which keeps the intents apart.
        val notificationID = Random.nextInt()


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not change its importance, so
            // repeating this for every message leaves the first settings in place.
            createNotificationChannel(notificationManager)


        }

        // CLEAR_TOP finishes any activities above an existing MainActivity in the task when the
        // notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE is required on Android 12 and later. Each message uses its notification ID
        // as the request code.
        val pendingIntent = PendingIntent.getActivity(this,notificationID,intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)


        // Title and text come only from the notification payload, so a data-only message produces
        // a notification with null title and text.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setSmallIcon(R.drawable.ic_notification_add_50)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        notificationManager.notify(notificationID,notification)

    }
    /**
     * High importance lets the notification pop up on screen; the channel name and description are
     * what the user sees in the system settings.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(notificationManager: NotificationManager) {
        val channelName = "channelName"
        val channel  = NotificationChannel(CHANNEL_ID,channelName,
            NotificationManager.IMPORTANCE_HIGH).apply {
            description = "My channel description"
            enableLights(true)
            lightColor = Color.GREEN
        }
        notificationManager.createNotificationChannel(channel)
    }
}
