/*
 * Drives the admin's staff-attendance settings, the registered QR device list and the date-wise
 * attendance report through AppDriver. In screenText, a field's current value appears in square
 * brackets, so "[150]" only shows once 150 has been typed and saved. The first test edits the
 * rules, saves them, reopens the screen and checks the values read back. The second test picks a
 * past date through the platform DatePickerDialog and checks the present and absent counts and one
 * employee's punches.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Jobs 63 and 64: staff attendance rules, the registered QR kiosks and the attendance report. */
@RunWith(RobolectricTestRunner::class)
class AdminStaffAttendanceTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    @After fun tearDown() = app.close()

    /**
     * Scrolls to a settings row, opens it and runs the app for half a second before the next step
     * reads the screen.
     */
    private fun openFromSettings(row: String) {
        app.scrollTo(row)
        app.tap(row)
        app.runFor(500)
    }

    @Test fun adminChangesTheAttendanceRulesAndSeesTheRegisteredKiosks() {
        app.openHome("admin1", "admin123")
        app.tap("Settings")
        assertTrue(app.waitFor("Device Settings"))
        openFromSettings("Attendance Settings")
        // Waiting for the passcode line shows the rules have loaded, so the radius field holds the
        // seeded 200.
        assertTrue(app.screenText().toString(), app.waitFor("Kiosk passcode : 4321"))
        assertTrue(app.screenText().contains("[200]"))

        app.type("Allowed radius (metres)", "150")
        app.type("In Time (HH:mm)", "09:00")
        app.scrollTo("Save")
        app.tap("Save")
        app.runFor(1_000)
        // The toast is read straight after the save, so the latest toast has to be this one.
        assertEquals("Attendance settings updated", ShadowToast.getTextOfLatestToast())

        // Opened again, the screen reads the rules back from the server.
        app.back()
        openFromSettings("Attendance Settings")
        assertTrue(app.waitFor("Kiosk passcode : 4321"))
        val text = app.screenText()
        // 150 and 09:00 are the values typed above, and [15:30] is a field that was never edited,
        // so the save must not have cleared the other rules.
        assertTrue(text.toString(), text.contains("[150]") && text.contains("[09:00]") && text.contains("[15:30]"))

        app.back()
        // The device list has its own settings row, reached after going back from the rules
        // screen.
        openFromSettings("Registered QR Device")
        assertTrue(app.screenText().toString(), app.waitFor("Front gate tablet"))
        assertTrue(app.screenText().containsAll(listOf("Samsung Tab A8 Android 13",
            "Green Valley Public School, Jayanagar - 560041", "Registered on 2026-04-01", "Active")))
    }

    @Test fun attendanceReportCountsPresentAndAbsentStaffAndListsTheirPunches() {
        app.openHome("admin1", "admin123")
        app.tap("Employee")
        assertTrue(app.waitFor("Employee date wise Attendance"))
        app.scrollTo("Employee date wise Attendance")
        app.tap("Employee date wise Attendance")
        // Four employees in all; on the chosen day this splits into 3 present and 1 absent.
        assertTrue(app.screenText().toString(), app.waitFor("Total Employee ( 4 )"))
        assertTrue(app.screenText().contains("Today's Report"))

        // The day the seed's punches were made: the calendar button beside the title, then the date field's picker.
        app.tapIconBeside("Today's Report")
        assertTrue(app.waitFor("Select Date"))
        app.tapFieldIcon()
        // The date field opens a platform DatePickerDialog, which Robolectric records as its
        // latest dialog. It is set directly instead of being driven through compose.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar months count from zero, so Calendar.DECEMBER is the twelfth month, and the date
        // becomes 2026-12-01.
        picker.updateDate(2026, Calendar.DECEMBER, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The picked date only takes effect after "Set Date" confirms the outer dialog.
        app.tap("Set Date")
        assertTrue(app.screenText().toString(), app.waitFor("2026-12-01"))
        assertTrue(app.screenText().toString(), app.waitFor("Present - 3"))
        val text = app.screenText()
        assertTrue(text.toString(), text.containsAll(listOf("Total Employee ( 4 )", "Absent - 1", "9876500003")))
        // The name is matched by its start and end, whatever spacing lies between.
        assertTrue(text.toString(), text.any { it.startsWith("Asha") && it.endsWith("Verma") })
        // The punch times are not in the list until an employee's card is opened.
        assertFalse(text.contains("08:10 AM"))
        // A tap on the employee's card lists the punches.
        app.tap("Asha  Verma")
        assertTrue(app.screenText().toString(), app.waitFor("08:10 AM", 2_000))
    }
}
