/*
 * Calls FirebaseService directly, as the messaging library would, on a service instance that
 * Robolectric creates. receiveAndTap posts one push message, reads the only notification the
 * shadow notification manager holds, and launches the intent behind it. The two tap tests differ
 * only in whether a session is stored first, which decides the activity that opens. The token test
 * polls the test server's store until the new token appears.
 */
package com.belnolia.smsapp.ui.utils

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.main.studenthome.HomeActivity as StudentHome
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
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

/** Push messages and the push token: FirebaseService as Firebase would call it. */
@RunWith(RobolectricTestRunner::class)
class FirebaseServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    /**
     * Lazy, so the service is set up only in the tests that use it, after the driver's clock is in
     * place.
     */
    private val service by lazy { Robolectric.setupService(FirebaseService::class.java) }

    /** Each test runs on the driver's manual clock (the driver starts and ends it signed out). */
    @Before
    fun manualClock() = app.useManualClock()

    @After
    fun tearDown() = app.close()

    /** Posts a push message and opens what tapping its notification opens. */
    private fun receiveAndTap() {
        service.onMessageReceived(RemoteMessage("school", notification = RemoteMessage.Notification("Fee reminder", "Term 2 fee is due")))
        val manager = app.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test if no notification, or more than one, was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Fee reminder", shadowOf(posted).contentTitle)
        assertEquals("Term 2 fee is due", shadowOf(posted).contentText)
        // Launches the intent the notification's pending intent wraps, as a tap on the
        // notification would.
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

        // The token is sent without blocking the test, so the store is polled every 50 ms for up
        // to 10 seconds; if it never shows up, saved() stays null and the assertion below fails.
        val end = System.currentTimeMillis() + 10_000
        // The token is stored per user, so only the teacher's row is read.
        fun saved() = app.server.store.all("fcmtokens").firstOrNull { it.text("userid") == "teacher1" }?.text("fcmtoken")
        while (saved() == null && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals("push-token-2", saved())
    }
}
