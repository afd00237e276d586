/*
 * Checks the admin dashboard after login: the school's figures, the global student search and two
 * of today's highlights. One test pays a fee through the app's own FeeImpl and SMSHttpClient,
 * built from the same UserPreferences as the app, so the payment reaches the same server as the
 * screens. The birthday test works out its expected count from the server's store, so the check
 * holds on any day of the year.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.feepay.FeePay
import com.belnolia.smsapp.data.network.SMSHttpClient
import com.belnolia.smsapp.data.repo.applog.FcmLogImpl
import com.belnolia.smsapp.data.repo.fee.FeeImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.birthdaysToday

/** The admin's dashboard (job 20), global student search (job 21) and today's highlights (job 22). */
@RunWith(RobolectricTestRunner::class)
class AdminDashboardTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After
    fun tearDown() = app.close()

    @Test
    fun theDashboardShowsTheSchoolsFigures() {
        app.openHome("admin1", "admin123")
        assertTrue(app.waitFor("Welcome!! admin1"))
        assertTrue(app.waitFor("Green Valley Public School"))
        assertTrue(app.screenText().toString(), app.waitFor("Today's Collection"))
        // Today's collection is shown with grouping and two decimals.
        assertTrue(app.screenText().toString(), app.waitFor("₹ 21,100.00"))
        assertTrue(app.waitFor("Total : 3"))
    }

    @Test
    fun globalSearchListsOnlyStudentsWithAFinalAdmission() {
        app.openHome("admin1", "admin123")
        // Opens the search with the control whose label is "Localized description".
        app.tap("Localized description")
        // "a" is in the names of all four seeded students; Meera Nair has exited.
        app.type("", "a")
        // The IME action sends the search; typing alone does not.
        app.pressImeAction()
        assertTrue(app.screenText().toString(), app.waitFor("Total Results ( 3 )"))
        assertTrue(app.waitFor("Aarav Sharma"))
        assertFalse(app.waitFor("Meera", 500))
    }

    @Test
    fun theFeeHighlightListsTheFeesCollected() {
        app.openHome("admin1", "admin123")
        // A fee paid today, as the fee screens pay it.
        runBlocking {
            val prefs = UserPreferences(app.context)
            FeeImpl(SMSHttpClient().getHttpClient(prefs, app.context), FcmLogImpl(prefs))
                .PayFee(FeePay(admissionid = "ADM1002", payamount = 1250.0, paymode = 1))
        }
        app.tapNear("Fee")
        assertTrue(app.screenText().toString(), app.waitFor("Payment received"))
        assertTrue(app.waitFor("Diya Patel - Class 1 ( A )"))
        // The 1250.0 paid is shown as "₹ 1,250.00", with grouping and two decimals.
        assertTrue(app.waitFor("₹ 1,250.00"))
    }

    @Test
    fun theBirthdayHighlightOpensFromTheDashboard() {
        app.openHome("admin1", "admin123")
        app.tapNear("Birthday")
        // The list has the seeded students born on today's day and month, exited ones too.
        val born = app.server.store.birthdaysToday().size
        assertTrue(app.screenText().toString(), app.waitFor("Students having birthday today : $born"))
    }
}
