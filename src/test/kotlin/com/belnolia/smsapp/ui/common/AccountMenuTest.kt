package com.belnolia.smsapp.ui.common

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.network.SMSHttpClient
import com.belnolia.smsapp.data.repo.auth.LoginImpl
import com.belnolia.smsapp.ui.main.AuthActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 7 to 9 from a home: log out, change password, contact us. The side menus don't scroll,
 * so the screen is a phone's (Robolectric's default one is shorter than their items).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    private val prefs by lazy { UserPreferences(app.context) }

    /** Each test runs on the driver's manual clock (the driver starts and ends it signed out). */
    @Before
    fun manualClock() = app.useManualClock()

    @After
    fun tearDown() = app.close()

    @Test
    fun logoutEndsTheSessionAndReturnsToSignIn() {
        app.openHome("student1", "student123")
        app.openMenu()
        app.tap("Logout")

        assertTrue(app.waitForActivity(AuthActivity::class.java))
        assertTrue(app.waitFor("Start your session"))
        runBlocking {
            assertNull(prefs.tenatToken.first())
            assertNull(prefs.accessToken.first())
        }
    }

    @Test
    fun changePasswordNeedsTheCurrentOneAndThenSignsInWithTheNewOne() {
        app.openHome("teacher1", "teacher123")
        fun changePassword(current: String) {
            app.openMenu()
            app.tap("Change Password")
            assertTrue(app.screenText().toString(), app.waitFor("Current Password"))
            app.runFor(1_000) // the screen's entry transition ends
            app.typeAt(0, current)
            app.typeAt(1, "Newpass@2026")
            app.typeAt(2, "Newpass@2026")
            app.tap("Update Password")
        }
        changePassword("not-my-password")
        assertTrue(app.screenText().toString(), app.waitFor("The old password is not correct"))
        app.back()
        changePassword("teacher123")
        assertTrue(app.screenText().toString(), app.waitFor("Password changed"))

        val login = LoginImpl(SMSHttpClient().getHttpClient(prefs, app.context))
        runBlocking {
            assertTrue(login.login("teacher1", "Newpass@2026", "CRED") is Resource.Success)
            assertTrue(login.login("teacher1", "teacher123", "CRED") is Resource.Failure)
        }
    }

    /** The rules the screen lists are kept: a letters-only new password can't be sent. */
    @Test
    fun aNewPasswordWithoutADigitOrSpecialCharacterIsNotAccepted() {
        app.openHome("teacher1", "teacher123")
        app.openMenu()
        app.tap("Change Password")
        assertTrue(app.screenText().toString(), app.waitFor("Current Password"))
        app.runFor(1_000) // the screen's entry transition ends
        app.typeAt(0, "teacher123")
        app.typeAt(1, "abcdefgh")
        app.typeAt(2, "abcdefgh")

        assertTrue(app.screenText().toString(), app.waitFor("Password must contain at least one digit"))
        assertTrue(app.waitFor("Password must contain at least one special character"))
        compose.onNode(hasClickAction() and hasText("Update Password")).assertIsNotEnabled()
    }

    /** The admin reaches it from the dashboard's card (the admin menu has no entry), whose load saves the school's contacts. */
    @Test
    fun contactUsShowsTheSchoolsNumberAndEmailAndAsksToCall() {
        app.openHome("admin1", "admin123")
        assertTrue(app.waitFor("Need Help? Contact Us"))
        // The card sits below the fold: its click action is run as a tap there would run it.
        val card = hasText("Need Help? Contact Us")
        compose.onAllNodes(hasClickAction() and (card or hasAnyDescendant(card))).onLast().performSemanticsAction(SemanticsActions.OnClick)

        assertTrue(app.screenText().toString(), app.waitFor("Call Us"))
        assertTrue(app.waitFor("9876500000"))
        assertTrue(app.waitFor("office@gvps.example"))
        app.type("Subject", "Bus timing")
        app.tap("Submit")
        assertEquals("Please Contact on Number or send us email for now with details issue", ShadowToast.getTextOfLatestToast())
    }
}
