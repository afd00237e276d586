/*
 * Tests the admin's ledger module: the dashboard totals, the filtered details table, the
 * full-range PDF, the add/edit/delete cycle of a ledger record, and the add/rename cycle of a
 * ledger head. openLedger signs in, scrolls to the Ledger Info tile and waits for "Opening
 * Balance", so each test starts from a loaded dashboard. After every save, the tests wait for the
 * list to reload, scroll to the changed row and then read the screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger

import android.os.Environment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Jobs 40 to 42: the admin's ledger dashboard and details, ledger records and ledger heads. */
@RunWith(RobolectricTestRunner::class)
class AdminLedgerTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After fun tearDown() = app.close()

    private fun openLedger() {
        app.openHome("admin1", "admin123")
        app.scrollTo("Ledger Info")
        app.tap("Ledger Info")
        assertTrue(app.screenText().toString(), app.waitFor("Opening Balance"))
    }

    @Test fun dashboardShowsTheTotalsAndDetailsListTheRecordsOfTheFilter() {
        openLedger()
        // The amount is printed as a plain Double, without grouping: "₹ 150000.0", not
        // "150,000.00".
        assertTrue(app.screenText().toString(), app.waitFor("₹ 150000.0"))
        app.tap("Details")
        assertTrue(app.waitFor("Ledger Filter"))
        app.tap("Add to Table")
        assertTrue(app.waitFor("Income Mode"))
        // Gives the table time to fill with the records of the filter before it is scrolled.
        app.runFor(1_500)
        app.scrollTo("Library donation")
        assertTrue(app.screenText().toString(), app.waitFor("Library donation"))
    }

    @Test fun completeLedgerOfADateRangeIsSavedAsPdf() {
        app.allowDownloads()
        // The report is saved to the public Downloads folder, so the test reads that folder
        // directly.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        openLedger()
        app.tap("Details")
        app.pickDate("From Date", LocalDate.of(2026, 12, 1))
        app.pickDate("To Date", LocalDate.of(2026, 12, 31))
        app.tap("Show Complete Ledger")
        app.runFor(2_000)
        // singleOrNull gives null if no file, or more than one file, starts with the prefix.
        // Either case fails the next assertion.
        val pdf = downloads.listFiles().orEmpty().singleOrNull { it.name.startsWith("Ledger_Transaction_Report_") }
        // A PDF file begins with the four bytes "%PDF". Comparing them shows that a real PDF was
        // written.
        assertTrue(app.screenText().toString(), pdf != null && String(pdf.readBytes().take(4).toByteArray()) == "%PDF")
    }

    @Test fun anExpenseIsRecordedEditedAndDeleted() {
        openLedger()
        app.tap("Records")
        assertTrue(app.waitFor("Chalk and registers"))
        app.tap("Add")
        app.type("Amount", "650")
        app.tapIconBy("Accounts")
        app.choose("Stationery")
        app.tapIconBy("Entry Type")
        app.choose("Expense")
        app.type("Comment", "Printer ink")
        app.tap("Add Record")
        app.runFor(1_000)
        app.scrollTo("Printer ink")
        // The list shows the amount as "₹ 650.0", the entered 650 as a Double.
        assertTrue(app.screenText().toString(), app.screenText().containsAll(listOf("Printer ink", "₹ 650.0")))

        // Index 0 picks the first icon by the row, which opens the update form. Index 1, used
        // below, asks to delete the row.
        app.tapIconBy("Printer ink", 0)
        assertTrue(app.waitFor("Update Ledger Record"))
        app.type("Comment", "Printer ink and paper")
        app.tap("Update Record")
        app.runFor(1_000)
        app.scrollTo("Printer ink and paper")
        assertTrue(app.screenText().toString(), app.waitFor("Printer ink and paper"))

        app.tapIconBy("Printer ink and paper", 1)
        app.tap("Yes")
        app.runFor(1_000)
        // Matching "Printer ink" as a substring also catches the edited comment, so no trace of
        // the record may remain.
        assertFalse(app.screenText().toString(), app.screenText().any { it.contains("Printer ink") })
    }

    @Test fun aLedgerHeadIsAddedAndRenamed() {
        openLedger()
        app.tap("Accounts")
        assertTrue(app.waitFor("Office and class stationery"))
        // The floating button opens the form for a new ledger head.
        app.tapFab()
        app.type("Ledger Code", "TRN")
        app.type("Ledger Name", "Transport")
        app.type("Ledger Description", "Bus fuel and repairs")
        app.tap("Add")
        app.runFor(1_000)
        app.scrollTo("Bus fuel and repairs")
        assertTrue(app.screenText().toString(), app.screenText().contains("Transport"))

        // The icon by the description opens the head's update form. The row is found by its
        // description because the name is what changes.
        app.tapIconBy("Bus fuel and repairs")
        assertTrue(app.waitFor("Update"))
        app.type("Ledger Name", "Transport and fuel")
        app.tap("Update")
        app.runFor(1_000)
        app.scrollTo("Bus fuel and repairs")
        assertTrue(app.screenText().toString(), app.screenText().contains("Transport and fuel"))
    }
}
