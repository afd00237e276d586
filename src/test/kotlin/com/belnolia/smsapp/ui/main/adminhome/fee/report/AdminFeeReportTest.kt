/*
 * Drives the admin's fee configuration and fee report screens end to end through an AppDriver,
 * signing in as admin1 in every test. Each test taps through the screens by their labels and then
 * checks the visible text with see. see waits for a text and, if the text never appears, reports
 * the whole screen. The balance tests do not use fixed numbers. They compare the screen with
 * figures read from the server's store or from another screen, so they hold on whatever day they
 * run. The driver is created on first use and closed after each test.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.text
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The admin's fee configuration and fee reports (jobs 37 to 39), from the dashboard's "Fee &
 * Report" tiles and the settings, against the stand-in API.
 */
@RunWith(RobolectricTestRunner::class)
class AdminFeeReportTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * This is lazy, so the driver is built only when a test first uses it. tearDown then closes
     * that same instance.
     */
    private val app by lazy { AppDriver(compose) }

    @After
    fun tearDown() = app.close()

    @Test
    fun adminViewsTheFeeConfiguration() {
        app.openHome("admin1", "admin123")
        app.tap("Settings")
        app.tap("Fee")
        see("Manage Fee Settings")
        see("Monthly")
        see("Day 15 of Month")
        app.back()

        app.scrollTo("Fee Header")
        app.tap("Fee Header")
        see("Tuition fee")
        see("Classes : Class 1, Class 2, Class 3")
        app.back()

        app.scrollTo("Fee Header/Category")
        app.tap("Fee Header/Category")
        see("Primary 2026-27")
        see("Transport 2026-27")
        app.back()

        app.scrollTo("Fee Preview")
        app.tap("Fee Preview")
        app.tap("I - Class 1")
        // Gives the class pick time to load that class's sections before section A is tapped.
        app.runFor(500)
        app.tap("A - A")
        see("Fee Preview : Class 1 ( A )")
        see("₹ 1,500.00")
    }

    @Test
    fun thePaidUnpaidReportSplitsTheClassByWhetherTheMonthIsPaid() {
        app.openHome("admin1", "admin123")
        app.tap("PU Report")
        app.runFor(1_000)
        app.tapIconNearest("Month")
        app.tap("June")
        app.tapIconNearest("Select Class")
        app.tap("Class 1")
        app.runFor(500)
        app.tapIconNearest("Section")
        app.tap("A")
        app.tap("Filter")
        see("Aarav Sharma")
        // For June, Aarav is on the unpaid side and Diya is not. This shows that the unticked list
        // holds the students who have not paid.
        assertFalse(app.screenText().any { it.contains("Diya Patel") })

        // Ticking Paid flips the split: Diya now appears and Aarav drops out.
        app.tick("Paid")
        see("Diya Patel")
        assertFalse(app.screenText().any { it.contains("Aarav Sharma") })
    }

    @Test
    fun theBalanceReportListsWhatEachStudentOwesAndGivesItAsAPdf() {
        app.allowDownloads()
        app.openHome("admin1", "admin123")
        app.tap("BA Report")
        see("Aarav Sharma - Class 1 ( A )")
        // What Aarav owes by today, as the server works it out for his fee profile.
        val balance = app.server.store.all("studentfees").first { it.text("_admissionid") == "ADM1001" }
            .getValue("totalbalanceamounttillnow").jsonPrimitive.double
        // "%,.2f" groups thousands with commas and keeps two decimals in the default locale. For
        // example, 12500.0 becomes "12,500.00", which is how the screen prints the balance.
        see("Balance : ₹ ${"%,.2f".format(balance)}")
        see("Diya Patel - Class 1 ( A )")

        // "Filter " with a trailing space opens the filter panel. "Filter" without the space
        // applies the choices made in it.
        app.tap("Filter ")
        app.tapIconNearest("Select Class")
        app.tap("Class 2")
        app.runFor(500)
        app.tapIconNearest("Section")
        app.tap("A")
        app.tap("Filter")
        see("Kabir Singh")
        assertFalse(app.screenText().any { it.contains("Aarav Sharma") })

        app.tap("Filter ")
        // tapForIntents returns the intents that the tap started. single() fails unless exactly
        // one was started. The PDF that the intent opens must carry the report's title.
        val viewer = app.tapForIntents("Download PDF").single()
        assertTrue(app.pdfText(viewer).contains("Fee balance report"))
    }

    @Test
    fun theBalanceReportLeavesOutTheCurrentMonthsDuesWhenAsked() {
        app.openHome("admin1", "admin123")
        app.tap("BA Report")
        see("Aarav Sharma - Class 1 ( A )")
        // Turns a shown amount such as "₹ 12,500.00" into 12500.0 by cutting everything up to "₹ "
        // and removing the commas.
        fun amount(text: String) = text.substringAfter("₹ ").replace(",", "").toDouble()
        // Reads the first text that starts with "Balance : ", which is the top student's balance.
        fun balance() = amount(app.screenText().first { it.startsWith("Balance : ") })
        val before = balance()
        // Aarav's due months: this month's fee, when it is due by today and unpaid, is one of them.
        app.tap("Due Months")
        val month = LocalDate.now().month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        // The month's amount is the text right after the month's name. If the month is not listed,
        // nothing is due for it and 0.0 is used. For example, a balance of 5,000.00 with 1,500.00
        // due this month must read 3,500.00 once the month is excluded.
        val current = app.screenText().let { text -> text.indexOf(month).takeIf { it >= 0 }?.let { amount(text[it + 1]) } ?: 0.0 }

        app.tap("Filter ")
        app.tick("Exclude Current Month")
        app.tap("Filter")
        see("Balance : ₹ ${"%,.2f".format(before - current)}")
        // Also checks the parsed number, with a 0.001 tolerance for double rounding.
        assertEquals(before - current, balance(), 0.001)
    }

    @Test
    fun theCollectionReportsShowTheTransactionsAndTheirTotals() {
        app.openHome("admin1", "admin123")
        app.tap("CA Report")
        // Today's list loads first; the last answer to arrive is the one shown.
        app.runFor(1_000)
        // Ticking Total Collection shows the per-class payments. 13,600.00 is the total expected
        // for Class 1 section A.
        app.tick("Total Collection")
        see("Payments Info for Class 1-(A)")
        see("₹ 13,600.00")
        app.back()
        app.runFor(1_000)

        app.tap("DA Report")
        see("Fee Detail View")
        app.tap("Filter ")
        app.tap("Select Date")
        // A fixed date, so receipt R1008 must be dated 7 September 2026 in the server's data for
        // it to be listed.
        app.pickDate(LocalDate.of(2026, 9, 7))
        app.tap("Filter")
        see("R1008")
        see("Name : Diya Patel - Class 1 ( A )")
    }

    /**
     * Waits for the text. On failure, the message quotes the text and lists everything on screen.
     */
    private fun see(text: String) = assertTrue("\"$text\" in ${app.screenText()}", app.waitFor(text))
}
