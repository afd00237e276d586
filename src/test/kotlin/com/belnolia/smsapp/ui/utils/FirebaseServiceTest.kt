package com.belnolia.smsapp.ui.utils

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.ui.main.AuthActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import com.belnolia.smsapp.data.UserPreferences
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.text
import com.belnolia.smsapp.ui.main.studenthome.HomeActivity as StudentHome

/** Push messages and the push token: FirebaseService as Firebase would call it. */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    private val service by lazy { Robolectric.setupService(FirebaseService::class.java) }

    /**
     * Each test starts and ends signed out (the preferences' DataStore outlives a test in
     * Robolectric's sandbox), and runs on the driver's manual clock.
     */
    @Before
    fun signedOut() {
        runBlocking { UserPreferences(ApplicationProvider.getApplicationContext()).clear() }
        app.useManualClock()
    }

    @After
    fun tearDown() {
        app.close()
        runBlocking { UserPreferences(ApplicationProvider.getApplicationContext()).clear() }
    }

    /** Posts a push message and opens what tapping its notification opens. */
    private fun receiveAndTap() {
        service.onMessageReceived(RemoteMessage("school", notification = RemoteMessage.Notification("Fee reminder", "Term 2 fee is due")))
        val manager = app.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Fee reminder", shadowOf(posted).contentTitle)
        assertEquals("Term 2 fee is due", shadowOf(posted).contentText)
        app.launch(shadowOf(posted.contentIntent).savedIntent)
    }

    @Test
    fun tappingAPushNotificationOpensTheSignedInRolesHome() {
        app.storeSession("student1", "student123")
        receiveAndTap()
        assertTrue(app.waitForActivity(StudentHome::class.java))
    }

    @Test
    fun tappingAPushNotificationWithoutASessionOpensSignIn() {
        receiveAndTap()
        assertTrue(app.waitForActivity(AuthActivity::class.java))
        assertTrue(app.waitFor("Start your session"))
    }

    @Test
    fun aNewPushTokenIsSentForTheSignedInUser() {
        app.storeSession("teacher1", "teacher123")
        service.onNewToken("push-token-2")

        val end = System.currentTimeMillis() + 10_000
        fun saved() = app.server.store.all("fcmtokens").firstOrNull { it.text("userid") == "teacher1" }?.text("fcmtoken")
        while (saved() == null && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals("push-token-2", saved())
    }
}
