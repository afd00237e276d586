package com.belnolia.smsapp.ui.main

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.ui.AuthAppScreen
import com.belnolia.smsapp.ui.main.employeehome.HomeActivity as TeacherHome
import com.belnolia.smsapp.ui.main.studenthome.HomeActivity as StudentHome
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 1 to 6: sign-in from the launcher, as a user does it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    private val prefs by lazy { UserPreferences(app.context) }

    /** Each test runs on the driver's manual clock (the driver starts and ends it signed out). */
    @Before
    fun manualClock() = app.useManualClock()

    @After
    fun tearDown() = app.close()

    private fun enterUserId(userId: String) {
        app.launch(AuthActivity::class.java)
        assertTrue(app.waitFor("Start your session"))
        app.type("Enter your phone number", userId)
        app.tap("Continue")
    }

    @Test
    fun aPasswordLoginOpensTheRolesHomeAndStoresTheSession() {
        enterUserId("teacher1")
        assertTrue(app.waitFor("Welcome teacher1"))
        app.type("Enter Password", "teacher123")
        app.tap("Login")

        assertTrue(app.waitForActivity(TeacherHome::class.java))
        runBlocking {
            assertEquals("TEACHER", prefs.role.first())
            assertEquals("teacher1", prefs.userID.first())
            assertEquals("Green Valley Public School", prefs.schoolName.first())
            assertTrue(!prefs.tenatToken.first().isNullOrEmpty())
        }
    }

    @Test
    fun signInErrorsShowTheServersMessage() {
        enterUserId("nobody9")
        assertTrue(app.screenText().toString(), app.waitFor("No user with this user id"))

        app.typeAt(0, "webonly1")
        app.tap("Continue")
        assertTrue(app.screenText().toString(), app.waitFor("You are not allowed to login on App"))

        enterUserId("student1")
        assertTrue(app.waitFor("Welcome student1"))
        app.type("Enter Password", "wrong-password")
        app.tap("Login")
        assertTrue(app.screenText().toString(), app.waitFor("Invalid user id or password"))
        runBlocking { assertNull(prefs.tenatToken.first()) }
    }

    @Test
    fun anOtpLoginOpensTheRolesHome() {
        enterUserId("student1")
        assertTrue(app.waitFor("Welcome student1"))
        // Back from the OTP screen returns to the password screen, and asking again opens it anew.
        app.tap("OTP")
        assertTrue(app.screenText().toString(), app.waitFor("Enter OTP"))
        app.runFor(1_000)
        app.back()
        app.runFor(1_000)
        assertTrue(app.screenText().toString(), "Enter OTP" !in app.screenText() && app.waitFor("Welcome student1"))
        app.tap("OTP")
        assertTrue(app.screenText().toString(), app.waitFor("Enter OTP"))
        assertTrue(app.waitFor("OTP sent to"))
        app.runFor(1_000) // the password screen's exit transition ends, leaving the OTP field alone

        app.typeAt(0, app.otpOf("student1")!!)
        assertTrue(app.screenText().toString(), app.waitForActivity(StudentHome::class.java))
        runBlocking { assertEquals("STUDENT", prefs.role.first()) }
    }

    /** Opens the legacy credential form through its deep link (see the next test). */
    private fun openLegacyForm() {
        app.launch(Intent(app.context, AuthActivity::class.java).setData(Uri.parse("android-app://androidx.navigation/" + AuthAppScreen.Auth.Login.route)))
        assertTrue(app.screenText().toString(), app.waitFor("Enter your User ID and password"))
    }

    /**
     * Nothing in the app opens the legacy form (its link sat on ValidateUserWithOtp, which no route
     * shows), so the test opens its route through the auth graph's deep link.
     */
    @Test
    fun theLegacyCredentialFormSignsInWithTheOtpItSends() {
        openLegacyForm()

        app.type("User ID", "teacher1")
        app.type("Password", "teacher123")
        app.tap("Login")
        assertTrue(app.screenText().toString(), app.waitFor("OTP sent to"))
        app.runFor(1_000) // the form's exit transition ends, leaving the OTP field alone

        app.typeAt(0, app.otpOf("teacher1")!!)
        assertTrue(app.screenText().toString(), app.waitForActivity(TeacherHome::class.java))
    }

    /** The user id is sent trimmed: a trailing space typed after it still gets the OTP and signs in. */
    @Test
    fun theLegacyFormTrimsTheUserId() {
        openLegacyForm()

        app.type("User ID", "teacher1 ")
        app.type("Password", "teacher123")
        app.tap("Login")
        assertTrue(app.screenText().toString(), app.waitFor("OTP sent to"))
        app.runFor(1_000) // the form's exit transition ends

        app.typeAt(0, app.otpOf("teacher1")!!)
        assertTrue(app.screenText().toString(), app.waitForActivity(TeacherHome::class.java))
    }

    @Test
    fun aUserInTwoBranchesPicksOne() {
        enterUserId("parent1")
        assertTrue(app.waitFor("Welcome parent1"))
        app.type("Enter Password", "parent123")
        app.tap("Login")
        assertTrue(app.screenText().toString(), app.waitFor("Select Account"))
        assertTrue(app.waitFor("Green Valley Public School North"))

        app.tap("Green Valley Public School North")
        assertTrue(app.screenText().toString(), app.waitForActivity(StudentHome::class.java))
        runBlocking { assertEquals("Green Valley Public School North", prefs.schoolName.first()) }
    }

    /** The session check: a deactivated user's stored session ends at launch (splash) and on the home (validateUSerStatus). */
    @Test
    fun aDeactivatedUserIsLoggedOutAtLaunchAndOnTheHome() {
        fun storeInactiveSession() = runBlocking {
            prefs.saveAuthResponse("issued-before-deactivation", "none", "STUDENT")
            prefs.saveTenantDetailsV3("tenant-before", "Green Valley Public School", "Meera Nair", "Morning", "2026-27", "inactive1")
        }

        storeInactiveSession()
        app.launch(AuthActivity::class.java)
        assertTrue(app.screenText().toString(), app.waitFor("Start your session"))
        runBlocking { assertNull(prefs.tenatToken.first()) }

        storeInactiveSession()
        app.launch(StudentHome::class.java)
        assertTrue(app.waitForActivity(AuthActivity::class.java))
        assertTrue(app.screenText().toString(), app.waitFor("Start your session"))
        runBlocking { assertNull(prefs.tenatToken.first()) }
    }

    /** A stored session for a user id the server doesn't know ends on the splash's failure card, not an endless spinner. */
    @Test
    fun aStoredSessionOfAnUnknownUserShowsTheRelaunchCard() {
        runBlocking {
            prefs.saveAuthResponse("t", "none", "STUDENT")
            prefs.saveTenantDetailsV3("tenant", "Green Valley Public School", "X", "Morning", "2026-27", "ghost1")
        }
        app.launch(AuthActivity::class.java)
        assertTrue(app.screenText().toString(), app.waitFor("Error - Please Re-Launch App"))
    }
}
