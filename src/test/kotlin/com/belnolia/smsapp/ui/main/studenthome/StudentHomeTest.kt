package com.belnolia.smsapp.ui.main.studenthome

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.ViewerActions
import com.belnolia.smsapp.ui.common.paymentgateway.razorpay.PaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        shows("₹ 16600.0")
        shows("Winter break")
        shows("Annual day message")
    }

    @Test
    fun payingAFeeOnlineEndsOnThePaymentErrorScreenWhenTheGatewayAnswersUnpaid() {
        app.openHome("student1", "student123")
        app.tap("Fee Info")
        shows("Session Fee Summary")
        shows("June")
        act.tick(0) // June, the first unpaid month
        shows("1 month(s) selected : June")
        // The balance left over is paid with the ticked month.
        shows("Proceed to Pay ₹ 18900.0")
        app.tap("Proceed to Pay ₹ 18900.0")
        shows("Payment Preview")
        shows("Fee for - June")
        shows("Previous Balance Amount")
        app.tap("Pay  ₹ 18900.0")
        shows("Total Amount - ₹ 18900.0")
        app.tap("Pay Fee")
        app.runFor(1_000)
        assertEquals(PaymentActivity::class.java, app.activity.javaClass)
        shows("Payment cancelled by user")
        shows("₹ 18900.0")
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
