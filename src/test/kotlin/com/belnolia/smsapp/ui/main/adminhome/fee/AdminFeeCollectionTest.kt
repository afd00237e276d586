/*
 * Runs the admin's fee collection through the UI: paying months, other fees and balances; sharing
 * and printing receipts; fee setup; statements; reverts; parent commitments. Most tests start at
 * paidUnpaidReport, which filters a month, class and section A, and then at feeProfile, which
 * opens one student's fee info. Amounts are read off the screen with balance and totalPayable, and
 * the expected values are worked out from them. see, shows and receiptShows keep waiting until the
 * text or receipt appears. Tests that pay expect the next receipt number, R1014, after the seeded
 * receipts.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextReplacement
import com.belnolia.smsapp.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/**
 * The admin's fee collection (jobs 29 to 36): a student's fee profile, opened from the paid/unpaid
 * report, and what is done from it, against the stand-in API.
 */
@RunWith(RobolectricTestRunner::class)
class AdminFeeCollectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After
    fun tearDown() = app.close()

    @Test
    fun adminCollectsAMonthsFeeAndSharesTheReceiptOnWhatsApp() {
        feeProfile("Aarav Sharma")
        // Read before paying, since the checks that follow are worked out from it.
        val balance = balance()
        app.tick("June")
        app.tap("Proceed to Pay")
        see("Fee for - June")
        app.type("Enter Amount", "2300")
        app.scrollTo("Pay With Balance")
        // The button's full label carries an amount, so only its start is matched.
        app.tap("Pay With Balance of")
        app.tap("Confirm")
        see("Your Fee Receipt No : R1014")

        // The WhatsApp tap must raise exactly one intent.
        val share = app.tapForIntents("WhatsApp").single()
        assertEquals("com.whatsapp.w4b", share.`package`)
        assertTrue(share.dataString, share.dataString!!.contains("phone=+919845000101"))
        val message = share.data!!.getQueryParameter("text")!!
        // Each part must be in the message. The balance is the value read before paying, as Kotlin
        // prints a Double, for example "₹ 4600.0".
        for (part in listOf("Aarav Sharma", "R1014", "₹ 2300", "June", "New Balance Amount:* ₹ $balance")) assertTrue(message, message.contains(part))

        // The profile that opens next shows June paid and the balance lowered by it.
        app.tap("Close")
        // For a balance of 4600.0, the profile now shows "Balance Amount\n₹ 2300.0".
        see("Balance Amount\n₹ ${balance - 2300}")
        app.scrollTo("June")
        // LocalDate.now() prints as yyyy-MM-dd, so June is marked paid today.
        see("Paid on ${LocalDate.now()}")
    }

    @Test
    fun scanningAStudentsIdCardOpensTheFeeProfile() {
        app.openHome("admin1", "admin123")
        app.tap("Scan and Pay")
        app.scan("Scan Id Card To Collect Fee", "ADM1001")
        see("Sharma ( Class 1 - A )")
    }

    @Test
    fun amountsAboveWhatIsOwedAreRefused() {
        feeProfile("Aarav Sharma")
        app.tick("June")
        app.tap("Proceed to Pay")
        // One rupee over the total payable; the screen must refuse it with a toast.
        var above = aboveTotalPayable()
        app.type("Enter Amount", above)
        assertEquals("Discount + Pay amount Can't be Greater than Payable amount", ShadowToast.getTextOfLatestToast())
        // The refused amount must not be left in the field.
        assertFalse(app.screenText().contains("[$above]"))
        app.back()

        // Back on the fee profile, the balance-payment form has its own limit and message.
        see("Clear Balance")
        app.tap("Clear Balance")
        above = aboveTotalPayable()
        app.type("Enter Pay Amount", above)
        assertEquals("Pay amount Can't be Greater than Payable amount", ShadowToast.getTextOfLatestToast())
        assertFalse(app.screenText().contains("[$above]"))
    }

    @Test
    fun clearingTheOnlinePartOfACashAndOnlinePaymentLeavesOnlyTheCashToPay() {
        feeProfile("Aarav Sharma")
        app.tick("June")
        app.tap("Proceed to Pay")
        // Read before splitting, so both checks below can be worked out from it.
        val total = totalPayable()
        app.scrollTo("Cash & Online")
        app.tick("Cash & Online")
        app.type("Cash Amount", "500")
        app.type("Online Amount", "300")
        // For a total of 2300.0, cash 500 plus online 300 leaves "₹ 1500.0".
        see("Pay With Balance of ₹ ${total - 800}")
        compose.onNode(hasSetTextAction() and hasText("Online Amount")).performTextClearance()
        // With the online field emptied, only the 500 cash counts: 2300.0 becomes "₹ 1800.0".
        see("Pay With Balance of ₹ ${total - 500}")
    }

    @Test
    fun adminCollectsOtherFeesAndPrintsTheReceiptOnNoPrinter() {
        feeProfile("Aarav Sharma")
        app.tap("Other Fee")
        app.type("Item Name", "Sports kit")
        // Finds the field whose text is "Amount" and replaces what it holds with 500.
        compose.onNode(hasSetTextAction() and hasText("Amount")).performTextReplacement("500")
        // The button's label shows the entered amount as a Double.
        app.tap("Proceed ₹ 500.0")
        app.tap("Confirm")
        see("Your Fee Receipt No : R1014")
        see("amount of ₹ 500.0")

        // The printer stand-in finds no paired printer; the app drops the print and keeps the receipt.
        app.tap("Print")
        see("Your Fee Receipt No : R1014")

        app.tap("Close")
        // The server keeps the receipt with its kind, so the receipt search can find it.
        assertTrue(receiptShows("1014", "Other Fee"))
    }

    @Test
    fun adminClearsPartOfAMidSessionBalance() {
        feeProfile("Aarav Sharma")
        // For a balance of 4600.0, paying 1000 should leave 3600.0 on the confirmation and the
        // receipt.
        val left = balance() - 1000
        app.tap("Clear Balance")
        see("Balance Payment")
        app.type("Enter Pay Amount", "1000")
        app.scrollTo("Pay With Balance")
        app.tap("Pay With Balance of")
        see("New Balance Amount  - ₹ $left")
        app.tap("Pay Now")
        see("Your Fee Receipt No : R1014")

        app.tap("Close")
        assertTrue(receiptShows("1014", "Balance Payment"))
        // The receipt has what the server worked out from the payment and the balance it holds.
        app.tap("Receipt No - R1014")
        see("Payment Mode - Cash")
        app.scrollTo("New Balance")
        see("₹ $left")
    }

    @Test
    fun adminOptsAStudentIntoAnOptionalFeeAndAddsAPreviousSessionBalance() {
        paidUnpaidReport(month = "June")
        // In June, Diya Patel is among the paid students of Class 1 A.
        app.tick("Paid")
        see("Diya Patel")
        app.tap("Profile Info")
        see("Fee Setup")
        app.tap("Fee Setup")
        see("Transport 2026-27")
        // The optional transport fee starts with no months opted.
        see("0 (Opted)")
        see("Add Balance")

        app.type("Amount", "1200")
        app.tap("Add Balance")
        app.tap("Yes")
        app.runFor(1_000)
        // The toast is read after a one-second run, so it comes from the Add Balance request.
        assertEquals("Previous session balance added", ShadowToast.getTextOfLatestToast())

        app.tap("Transport 2026-27")
        app.tap("For the Month of -  April")
        app.tap("Apply")
        see("You have selected 1 month")
        app.tap("Confirm")
        see("Fee Structures")
        see("1 (Opted)")
        // Opting April alone leaves 11 of the 12 months not opted.
        see("11 (Not Opted)")
    }

    @Test
    fun aStudentWithAPreviousSessionBalanceShowsItInsteadOfTheForm() {
        // Kabir Singh in Class 2 already has a previous session balance, so the form is replaced
        // by it.
        paidUnpaidReport(cls = "Class 2", month = "June")
        app.tick("Paid")
        see("Kabir Singh")
        app.tap("Profile Info")
        see("Fee Setup")
        app.tap("Fee Setup")
        see("Previous session balance")
        see("₹ 1200.0")
        assertFalse(app.screenText().contains("Add Balance"))
    }

    @Test
    fun adminSeesAStudentsOwnTransactionsAndPrintsTheStatementOnNoPrinter() {
        feeProfile("Aarav Sharma")
        app.tap("Last Paid")
        see("Account Statement")
        see("₹ 4,600.00")
        see("R1001")
        see("R1002")
        // R1003 is not one of this student's receipts, so it must be absent from his statement.
        assertFalse(app.screenText().any { it.contains("R1003") })

        app.tap("Print Statement")
        see("Account Statement")
    }

    @Test
    fun adminFindsAReceiptReprintsItAndSendsACopy() {
        app.openHome("admin1", "admin123")
        app.tap("Pay Search")
        app.type("Search", "1007")
        see("Receipt No - R1007")
        app.tap("Receipt No - R1007")
        see("Fee Payment Info")
        see("Diya Patel")
        see("Fee for - August")

        app.scrollTo("Print")
        app.tap("Print")
        see("Receipt No : R1007")

        app.scrollTo("Send WhatsApp Copy")
        val share = app.tapForIntents("Send WhatsApp Copy").single()
        assertTrue(share.dataString, share.dataString!!.contains("phone=+919845000102"))
        assertTrue(share.data!!.getQueryParameter("text")!!.contains("R1007"))
        // A zero discount appears in the message as "₹ 0.0" followed by a line break.
        assertTrue(share.dataString, share.data!!.getQueryParameter("text")!!.contains("*Discount :* ₹ 0.0\n"))
    }

    @Test
    fun aPaidMonthsPdfReceiptOpensInAPdfViewer() {
        // Downloads must be allowed before the PDF is fetched.
        app.allowDownloads()
        feeProfile("Aarav Sharma")
        app.scrollTo("April")
        app.tapIconNearest("April")
        val viewer = app.tapForIntents("PDF Receipt").single()
        // The PDF the viewer intent points at is read back as text.
        assertTrue(app.pdfText(viewer).contains("receiptno: R1001"))
    }

    @Test
    fun adminRevertsAPaidFee() {
        feeProfile("Aarav Sharma")
        app.scrollTo("April")
        app.tapIconNearest("April")
        app.tap("Revert Transaction")
        see("Receipt No : R1001")
        see("Paid Amount : ₹ 2300.0")
        app.tap("Yes")
        // Back on the fee profile once the server has reverted the payment.
        assertTrue(app.screenText().toString(), shows { "Are you sure you want to revert this transaction?" !in it && "Fee Info" in it })

        // The reverted receipt stays on the server, marked Reverted.
        assertTrue(receiptShows("1001", "Reverted"))
    }

    @Test
    fun adminRecordsAParentsCommitment() {
        feeProfile("Aarav Sharma")
        app.tap("Parent Commitment")
        see("Will pay October to December by 20 December")
        app.type("Parent's Commitment", "Will pay June by 30 June")
        app.tap("Add Commitment")
        // The list reloads with the new commitment, taken now, beside the one already held.
        shows { text -> text.count { it.startsWith("Taken on ") } >= 2 }
        // One of the "Taken on" lines must be other than the seeded one, which proves a new
        // commitment was saved.
        assertTrue(app.screenText().toString(), app.screenText().any { it.startsWith("Taken on ") && it != "Taken on 2026-12-05 11:30 ( December 2026 )" })
        see("Will pay June by 30 June")
    }

    /** Opens the paid/unpaid report for [month] of [cls] section A. */
    private fun paidUnpaidReport(cls: String = "Class 1", month: String = "October") {
        // Defaults to October for Class 1, whose unpaid students include Aarav Sharma.
        app.openHome("admin1", "admin123")
        app.tap("PU Report")
        app.runFor(1_000)
        // Each dropdown is opened by the icon nearest its label, then the option is tapped.
        app.tapIconNearest("Month")
        app.tap(month)
        app.tapIconNearest("Select Class")
        app.tap(cls)
        // Waits for the sections of the chosen class to load.
        app.runFor(500)
        app.tapIconNearest("Section")
        app.tap("A")
        app.tap("Filter")
        see("Total Results")
    }

    /** The fee profile of [student], an unpaid student of Class 1 A in the paid/unpaid report. */
    private fun feeProfile(student: String) {
        paidUnpaidReport()
        // The student must be listed before their "Fee Info" is tapped.
        see(student)
        app.tap("Fee Info")
        see("$student ( Class 1 - A )")
    }

    /** The balance till now (the months due by today, less what was paid) that the open fee profile shows. */
    private fun balance(): Double {
        // Waits for the tile, then reads the first text starting with it.
        see("Balance Amount\n₹ ")
        return app.screenText().first { it.startsWith("Balance Amount\n₹ ") }.substringAfter("₹ ").toDouble()
    }

    /** The total payable that the open pay screen shows. */
    private fun totalPayable(): Double {
        see("Total Payable Amount")
        val text = app.screenText()
        // The amount is the text just after the label: ["Total Payable Amount", "₹ 2300.0"] gives
        // 2300.0.
        return text[text.indexOfFirst { it.startsWith("Total Payable Amount") } + 1].substringAfter("₹ ").toDouble()
    }

    /** A whole amount one rupee above the total payable that the open pay screen shows. */
    private fun aboveTotalPayable() = (totalPayable().toInt() + 1).toString()

    /** Runs the app (15 s at most) until the screen's texts pass [check]; whether they do. */
    private fun shows(check: (List<String>) -> Boolean): Boolean {
        // Measured in wall-clock time, with the app run 100 ms at a time between checks.
        val end = System.currentTimeMillis() + 15_000
        while (!check(app.screenText()) && System.currentTimeMillis() < end) app.runFor(100)
        // Checks once more after the loop, so a match found on the last run still counts.
        return check(app.screenText())
    }

    /** Whether the receipt search finds receipt [number] marked [marker] (a receipt the server holds). */
    private fun receiptShows(number: String, marker: String): Boolean {
        // Goes back to Home first, so the search starts from the same place whatever screen is
        // open.
        app.tap("Home")
        app.tap("Pay Search")
        app.type("Search", number)
        // Both texts must appear: the receipt row and the marker.
        return app.waitFor("Receipt No - R$number") && app.waitFor(marker)
    }

    /**
     * On failure, the message shows the whole screen text.
     */
    private fun see(text: String) = assertTrue("\"$text\" in ${app.screenText()}", app.waitFor(text))
}
