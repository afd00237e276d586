package com.belnolia.smsapp.ui.main.studenthome

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.ViewerActions
import com.belnolia.smsapp.ui.common.paymentgateway.razorpay.PaymentActivity
import com.razorpay.Checkout
import com.razorpay.PaymentResultWithDataListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.birthdaysToday
import stubs.server.text

/** The student home's own jobs (79 to 86) as the seeded student does them. */
@RunWith(RobolectricTestRunner::class)
class StudentHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    private val act by lazy { ViewerActions(compose, app) }

    @After
    fun tearDown() = app.close()

    private fun shows(text: String) = assertTrue("\"$text\" in ${app.screenText()}", app.waitFor(text))

    @Test
    fun dashboardShowsTheStudentTheFeeSummaryAndTheNotices() {
        app.openHome("student1", "student123")
        shows("Aarav Sharma")
        shows("Class Class 1 - A  |  Roll No 1")
        shows("Last Balance")
        // The notices published for all and for students, and today's birthdays from the dates of birth.
        shows("Winter break")
        shows("Parent-teacher meeting")
        shows("Annual day message")
        val born = app.server.store.birthdaysToday()
        if (born.isEmpty()) assertFalse(app.waitFor("Today's Birthday", 500)) else born.forEach { shows(it.text("searchdata")) }
    }

    /** The figure the fee screen shows with its [label] ("Balance till now\n₹ ..."). */
    private fun figure(label: String) = app.screenText().first { it.startsWith(label) }

    /** Whether the fee screen shows June unpaid. */
    private fun juneIsUnpaid() = app.screenText().let { it[it.indexOf("June") + 2] == "Unpaid" }

    /** On the fee screen, ticks June, the first unpaid month, and pays it (with the balance left over) online. */
    private fun payJuneOnline() {
        shows("June")
        act.tick(0)
        shows("1 month(s) selected : June")
        app.tap("Proceed to Pay")
        shows("Fee for - June")
        app.tap("Pay  ₹")
        app.tap("Pay Fee")
        app.runFor(1_000)
        assertEquals(PaymentActivity::class.java, app.activity.javaClass)
    }

    /** Leaves the fee screen for the home and opens it again from there: it reads the fees anew. */
    private fun reopenFees() {
        app.back()
        app.tap("Fee Info")
        shows("Session Fee Summary")
    }

    @Test
    fun anOnlinePaymentTheGatewayAnswersCancelledLeavesJuneUnpaid() {
        app.openHome("student1", "student123")
        app.tap("Fee Info")
        shows("Balance till now")
        val balance = figure("Balance till now")
        payJuneOnline()
        shows("Payment cancelled by user")
        // The result screen's Back button leaves the payment for the fee screen beneath.
        app.tap("Back")
        assertEquals(HomeActivity::class.java, app.activity.javaClass)
        shows("Session Fee Summary")
        reopenFees()
        assertTrue(app.screenText().toString(), juneIsUnpaid() && figure("Balance till now") == balance)
    }

    @Test
    fun anOnlinePaymentTheGatewayReportsPaidCountsJuneAsPaid() {
        app.openHome("student1", "student123")
        app.tap("Fee Info")
        payJuneOnline()
        Checkout.reportPaymentSuccessForTest(app.activity as PaymentResultWithDataListener, "pay_test_1", "signature")
        shows("Congratulations, your payment is successful!")
        app.back()
        reopenFees()
        // A paid month is listed after the unpaid ones, below the screen's first page.
        app.scrollTo("June")
        assertFalse(app.screenText().toString(), juneIsUnpaid())
        // Its menu offers its receipt PDF beside its info.
        app.tapIconBeside("June")
        shows("Fee PDF")
    }

    @Test
    fun profileClassmatesAndTeachersOpenFromTheDashboard() {
        app.openHome("student1", "student123")
        app.tap("Aarav Sharma")
        shows("Personal Details")
        shows("Rajesh Sharma")
        shows("aarav.sharma@mail.example")
        app.back()
        app.scrollTo("Your Fellow")
        app.tap("Your Fellow")
        shows("Your Classmates are here!")
        shows("Diya Patel")
        // Only the classmates of Class 1 A.
        assertFalse(app.screenText().any { it.contains("Kabir Singh") })
        app.back()
        app.scrollTo("Your Teachers")
        app.tap("Your Teachers")
        shows("Your All Teachers")
        shows("Subjects : Mathematics, Science")
    }

    @Test
    fun assignmentsListAndOpenWithTheirDetails() {
        app.openHome("student1", "student123")
        app.scrollTo("Your homework and all assignments")
        app.tap("Your homework and all assignments")
        shows("Your assignments is here!")
        shows("Plants around us")
        shows("days ago )")
        app.tap("Worksheet 5: addition")
        shows("Solve all the sums on worksheet 5.")
        shows("Attachments_1.pdf")
    }

    @Test
    fun theInboxListsTheMessagesSentToTheStudent() {
        app.openHome("student1", "student123")
        app.tap("Your all important updates")
        shows("Class 1 A homework")
        shows("Maths worksheet 5 is due on Friday.")
    }
}
