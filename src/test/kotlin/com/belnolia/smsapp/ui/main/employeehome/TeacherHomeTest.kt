/*
 * Robolectric tests of the teacher's side of the app: sign in as the seeded teacher through
 * AppDriver, move between screens by tapping visible text, and check what the screen shows. Each
 * test starts on the driver's manual clock and closes the driver afterwards. Waits with a short
 * timeout check that something does not appear.
 */
package com.belnolia.smsapp.ui.main.employeehome

import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 73, 76, 77 and 78: the teacher's dashboard, own profile, staff directory and a student's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TeacherHomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    /** Each test runs on the driver's manual clock (the driver starts and ends it signed out). */
    @Before
    fun manualClock() = app.useManualClock()

    @After
    fun tearDown() = app.close()

    @Test
    fun theDashboardShowsTheTeacherAndOpensTheTeachersProfile() {
        app.openHome("teacher1", "teacher123")
        assertTrue(app.screenText().toString(), app.waitFor("Ravi Kumar"))
        assertTrue(app.waitFor("Employee ID : EMP002"))
        // The notices published for all and for employees, not those for students.
        assertTrue(app.waitFor("Winter break"))
        // The 500 ms timeout keeps the wait for an absent notice short, since this wait is
        // expected to fail.
        assertFalse(app.waitFor("Parent-teacher meeting", 500))
        assertTrue(app.waitFor("Assigned Classes"))
        assertTrue(app.waitFor("Class 1 ( A )"))
        assertTrue(app.waitFor("Class 2 ( A )"))
        app.tap("Ravi Kumar")
        assertTrue(app.screenText().toString(), app.waitFor("Email Id: ravi.kumar@gvps.example"))
        assertTrue(app.waitFor("My Designation - Teacher"))
        assertTrue(app.waitFor("Mathematics"))
    }

    @Test
    fun tappingTheAvatarOnMyProfileOpensThePhotoFullScreen() {
        app.openHome("teacher1", "teacher123")
        app.tap("Ravi Kumar")
        assertTrue(app.screenText().toString(), app.waitFor("Email Id: ravi.kumar@gvps.example"))
        // No dialog is open before the tap, so any dialog found afterwards can only come from
        // tapping the photo.
        assertTrue(compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty())
        app.tapIconBy("Email Id:") // the round photo over the card
        assertTrue("No photo viewer over ${app.screenText()}", compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun theStaffDirectoryListsTheSchoolsStaff() {
        app.openHome("teacher1", "teacher123")
        app.openMenu()
        app.tap("Staff Directory")
        assertTrue(app.screenText().toString(), app.waitFor("Email : priya.das@gvps.example"))
        assertTrue(app.waitFor("Mohan Lal"))
    }

    @Test
    fun aStudentOfTheChosenClassAndSectionOpensOnTheirProfile() {
        app.openHome("teacher1", "teacher123")
        app.openMenu()
        app.tap("Student Details")
        // Each pause lets the list that the previous tap requested load before the next tap looks
        // for its text.
        app.runFor(1_000)
        app.tap("Class 1")
        app.runFor(1_000)
        app.tap("A - A")
        app.runFor(2_000)
        // The class and section chosen above hold two seeded students.
        assertTrue(app.screenText().toString(), app.waitFor("Total Results ( 2 )"))
        assertTrue(app.waitFor("Diya  Patel"))
        app.tap("View Profile Info")
        assertTrue(app.screenText().toString(), app.waitFor("Admission No: 1001"))
        assertTrue(app.waitFor("Roll No: 1"))
    }
}
