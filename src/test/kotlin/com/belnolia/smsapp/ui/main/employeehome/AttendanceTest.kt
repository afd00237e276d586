/*
 * Robolectric tests of the teacher's attendance screen, driven through AppDriver on a fixed screen
 * size with the location and geocoder shadows in place. Before each test the driver is put on its
 * manual clock and the QR scanner activity is kept from starting, so a scan becomes a start
 * request that scan() answers with a result intent. kioskQrText asks the server for a real kiosk
 * code through the app's own attendance repository, so a scan with it passes the server's check,
 * while any other text is refused. The driver is closed after each test.
 */
package com.belnolia.smsapp.ui.main.employeehome

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.DeviceLocation
import com.belnolia.smsapp.ShadowLocationServices
import com.belnolia.smsapp.ShadowPlaceGeocoder
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.network.SMSHttpClient
import com.belnolia.smsapp.data.repo.applog.FcmLogImpl
import com.belnolia.smsapp.data.repo.attendance.AttendanceImpl
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Jobs 74 and 75: the teacher marks attendance by scanning the kiosk's QR code where the device
 * is, and reads the day's attendance report. The camera scan can't run here: the test answers the
 * scanner the app starts with the text it would have read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowLocationServices::class, ShadowPlaceGeocoder::class],
    instrumentedPackages = ["com.google.android.gms.location"])
class AttendanceTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @Before
    fun manualClock() {
        app.useManualClock()
        // Registered before any test runs, so that opening the scanner leaves a pending start
        // request for scan() to answer instead of a live camera screen.
        app.notStarted += CaptureActivity::class.java.name
    }

    @After
    fun tearDown() = app.close()

    /** Opens the teacher's attendance screen at the school, where the kiosk stands. */
    private fun openAttendanceAtSchool() {
        // Fixes the device's position and the address the geocoder returns for it; the helper then
        // waits for that same address on the attendance screen.
        DeviceLocation.place(app.context, 12.925, 77.5938, "Green Valley Public School, Jayanagar")
        app.openHome("teacher1", "teacher123")
        assertTrue(app.waitFor("Ravi Kumar"))
        app.tap("My\nAttendance")
        // The current screen text is the failure message, so a failed wait shows what was on
        // screen instead.
        assertTrue(app.screenText().toString(), app.waitFor("Green Valley Public School, Jayanagar"))
    }

    /** The text of a QR code the registered kiosk (seeded device DEV-REG-0001) shows now. */
    private fun kioskQrText(): String = runBlocking {
        val prefs = UserPreferences(app.context)
        // Built on the app's own context and preferences, so the code comes from the same server
        // the screens talk to.
        val repo = AttendanceImpl(SMSHttpClient().getHttpClient(prefs, app.context), FcmLogImpl(prefs))
        (repo.generateAttendanceQR("DEV-REG-0001") as Resource.Success).result.qrtext!!
    }

    /**
     * Answers the pending scanner start with RESULT_OK and the text under Intents.Scan.RESULT, the
     * extra the scanner library uses for what it decoded.
     */
    private fun scan(text: String) = app.answerStartedActivity(Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, text))

    @Test
    fun aCodeTheKioskDidNotShowIsRefusedWithTheServersMessage() {
        openAttendanceAtSchool()
        assertTrue(app.waitFor("Mark Out for"))
        app.tap("Mark Out")
        scan("ATT-printed-copy")
        // The server rejects the made-up code, and its message reaches the screen along with the
        // error heading.
        assertTrue(app.screenText().toString(), app.waitFor("This QR code is not valid"))
        assertTrue(app.waitFor("Issue Occurred"))
        app.back()
        assertTrue(app.waitFor("Mark Out for"))
    }

    @Test
    fun withoutALocationTheTeacherCannotStartAScan() {
        app.openHome("teacher1", "teacher123")
        app.tap("My\nAttendance")
        assertTrue(app.screenText().toString(), app.waitFor("Location not available"))
        assertTrue(app.waitFor("Mark Out for"))
        app.tap("Mark Out")
        // Drains every start request Robolectric recorded; nextStartedActivityForResult gives null
        // once none are left, which ends the sequence.
        val started = generateSequence { shadowOf(app.activity).nextStartedActivityForResult }.map { it.intent.component?.className }
        assertFalse("The scanner opened", CaptureActivity::class.java.name in started.toList())
        assertTrue(app.waitFor("Retry"))
    }

    @Test
    fun theTeacherMarksInThenOutAndTodaysReportListsBoth() {
        openAttendanceAtSchool()
        // Order matters: the punch-in must come before the punch-out, and each pair holds the
        // button to tap and the label expected afterwards.
        for ((button, marked) in listOf("Mark In" to "Already Marked In", "Mark Out" to "Already Marked Out")) {
            assertTrue(app.screenText().toString(), app.waitFor("$button for"))
            app.tap(button)
            // A fresh kiosk code is fetched for each punch rather than reused.
            scan(kioskQrText())
            assertTrue(app.screenText().toString(), app.waitFor("Attendance\nMarked"))
            // Going back from the success screen shows the attendance screen again, whose label
            // now reports the punch just made.
            app.back()
            assertTrue(app.screenText().toString(), app.waitFor("$marked Attendance at"))
        }
        app.tap("View Attendance Report")
        assertTrue(app.screenText().toString(), app.waitFor("Today's Report"))
        // The report was read before the punches: today's again, from the date picker.
        app.tapIconBeside("Today's Report")
        assertTrue(app.waitFor("Select Date"))
        app.tapFieldIcon()
        app.pickDate(LocalDate.now())
        app.tap("Set Date")
        // The double space matches the text as the report renders the name.
        assertTrue(app.screenText().toString(), app.waitFor("Asha  Verma"))
        assertTrue(app.screenText().toString(), app.waitFor("Punch-in") && app.waitFor("Punch-out"))
        assertTrue(app.waitFor("Mohan  Lal"))
    }
}
