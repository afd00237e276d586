/*
 * Covers the admin's employee module from login: the dashboard counts, enrolling, OTP generation,
 * address edits, suspension, class teachers, employees by class and subject edits. Three helpers
 * build on each other: openEmployeeDashboard logs in and opens the module; openEmployeeList adds
 * the employee list with its seeded total of four; openRecordOf adds one employee's record. The
 * tests that change data check the effect somewhere else, such as a total on the list or a count
 * on the Manage screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The admin's employee and subject module: its dashboard (job 65), enrolling an employee (66),
 * an employee's record (67), the login OTP generated for an employee (68), class teachers (69),
 * suspended employees (70), employees by class (71) and the subject master (72).
 */
@RunWith(RobolectricTestRunner::class)
class AdminEmployeesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After
    fun tearDown() = app.close()

    private fun openEmployeeDashboard() {
        app.openHome("admin1", "admin123")
        // Uses tapShown for "Employee" instead of tap.
        app.tapShown("Employee")
        assertTrue(app.screenText().toString(), app.waitFor("Employee & Management"))
    }

    private fun openEmployeeList() {
        openEmployeeDashboard()
        app.tap("Add New and Modify existing employee")
        // Four seeded employees; tests that add or suspend one expect 5 or 3.
        assertTrue(app.screenText().toString(), app.waitFor("Total Employees ( 4 )"))
    }

    private fun openRecordOf(name: String) {
        openEmployeeList()
        app.scrollTo(name)
        app.tap(name)
        // "User Management" marks the employee's record screen.
        assertTrue(app.screenText().toString(), app.waitFor("User Management"))
    }

    @Test
    fun theDashboardShowsTheCounts() {
        openEmployeeDashboard()
        // A tile's text is the name, a line break and the count in brackets with a trailing space,
        // and it must match exactly.
        assertTrue(app.screenText().toString(), app.waitFor("Employee\n( 4 ) "))
        assertTrue(app.waitFor("Subject\n( 5 ) "))
        assertTrue(app.waitFor("Subject Group\n( 2 ) "))
    }

    @Test
    fun anEnrolledEmployeeJoinsTheList() {
        app.openHome("admin1", "admin123")
        app.scrollTo("Add Employee")
        app.tap("Add Employee")
        assertTrue(app.screenText().toString(), app.waitFor("Enroll New Employee"))
        // The dropdown is opened by tapping near its label, and the chosen option is then tapped
        // by its text.
        app.tapNear("Select Employee Type")
        app.tap("Teaching")
        app.tapNear("Select Joining Date")
        app.pickDate(LocalDate.of(2026, 6, 1))
        app.type("First Name", "Nisha")
        app.type("Last Name", "Rao")
        // Each pair is a dropdown and its option. Each is scrolled into view, opened and chosen in
        // turn, as the form is longer than the screen.
        for ((list, item) in listOf("Gender" to "Female", "Caste" to "General", "Blood Group" to "O+",
            "Religion" to "Hindu", "Nationality" to "India", "Marital Status" to "Single")) {
            app.scrollTo("Select $list")
            app.tapNear("Select $list")
            app.tap(item)
        }
        app.scrollTo("Select DOB")
        app.tapNear("Select DOB")
        app.pickDate(LocalDate.of(1995, 2, 14))
        // Scrolling to the Aadhar field first brings the email and mobile fields into view as
        // well.
        app.scrollTo("Aadhar No.")
        app.type("Email", "nisha.rao@gvps.example")
        app.type("Mobile", "9876500005")
        app.type("Aadhar No.", "500010000005")
        app.scrollTo("Add Nisha")
        // The submit button's label includes the first name typed above.
        app.tap("Add Nisha")
        app.tap("Yes")
        assertTrue(app.screenText().toString(), app.waitFor("Dear Nisha congratulations your registration is successful."))
        // The new employee gets EMP005 as the list grows from four to five.
        assertTrue(app.waitFor("Employee ID : EMP005"))
        app.tap("Close")
        // Closing the success dialog returns to the list, which now counts five.
        assertTrue(app.screenText().toString(), app.waitFor("Total Employees ( 5 )"))
        app.scrollTo("Nisha")
        assertTrue(app.waitFor("9876500005"))
    }

    @Test
    fun theLoginOtpOfAnEmployeeIsTheOneTheServerGenerated() {
        openRecordOf("Ravi  Kumar")
        app.scrollTo("Generate Login OTP")
        app.tap("Generate Login OTP")
        app.tapNear("Generate OTP for")
        assertTrue(app.screenText().toString(), app.waitFor("Login OTP"))
        // Reads the OTP the server holds for the login teacher1. The screen must show that exact
        // value, and a null means no OTP was generated.
        val otp = app.otpOf("teacher1")
        assertTrue(otp != null && app.waitFor(otp))
    }

    @Test
    fun anEditedAddressIsSavedOnTheEmployeesRecord() {
        openRecordOf("Ravi  Kumar")
        // Scrolls to the address part of the record before tapping its edit button.
        app.scrollTo("Pin code")
        app.tap("Edit Address")
        assertTrue(app.screenText().toString(), app.waitFor("Update Ravi's Address"))
        app.type("Landmark", "Near the lake")
        app.type("Pincode", "560042")
        app.tap("Update Address")
        // After the update the record screen returns, and the new values must show on it.
        assertTrue(app.screenText().toString(), app.waitFor("User Management"))
        app.scrollTo("Pin code")
        assertTrue(app.screenText().toString(), app.waitFor("Near the lake"))
        assertTrue(app.waitFor("560042"))
    }

    @Test
    fun aSuspendedEmployeeLeavesTheListForTheManageScreen() {
        openRecordOf("Priya  Das")
        app.tap("Suspend")
        app.tap("Yes")
        // Suspending Priya drops the list from four to three, and her name must not come back
        // within half a second.
        assertTrue(app.screenText().toString(), app.waitFor("Total Employees ( 3 )"))
        assertFalse(app.waitFor("Priya", 500))

        // Returns to the dashboard so its Manage screen can show the suspended count.
        app.back()
        app.tap("Manage")
        assertTrue(app.screenText().toString(), app.waitFor("Suspended Employees"))
        assertTrue(app.screenText().toString(), app.waitFor("Suspended (1)"))
        app.tap("Suspended Employees")
        assertTrue(app.screenText().toString(), app.waitFor("Priya"))
        // The card names the new status.
        assertTrue(app.screenText().toString(), "Suspended" in app.screenText())
    }

    @Test
    fun theClassTeachersAreListed() {
        openEmployeeDashboard()
        app.tap("Assign and view class teacher info")
        assertTrue(app.screenText().toString(), app.waitFor("Ravi"))
        // Mohan is seeded but is not a class teacher, so his absence shows the list is filtered.
        assertFalse(app.waitFor("Mohan", 500))
    }

    @Test
    fun theEmployeesOfAClassAreListed() {
        openEmployeeDashboard()
        app.tap("Filter")
        assertTrue(app.waitFor("Class 2"))
        app.tap("Class 2")
        assertTrue(app.screenText().toString(), app.waitFor("Ravi"))
        // Mohan should not be among Class 2's employees.
        assertFalse(app.waitFor("Mohan", 500))
    }

    @Test
    fun anEditedSubjectIsSavedInTheSubjectMaster() {
        openEmployeeDashboard()
        app.scrollTo("Add and manage Subject information")
        app.tap("Add and manage Subject information")
        assertTrue(app.screenText().toString(), app.waitFor("Your Subject List"))
        // Subjects are listed with their code in brackets.
        assertTrue(app.waitFor(" (MATH)"))
        app.tapNear("Mathematics")
        assertTrue(app.screenText().toString(), app.waitFor("Edit Subject"))
        // Typing a description and confirming the edit must show it back as "Description : ..." on
        // the subject list.
        app.type("Description", "Numbers and shapes")
        app.tap("Edit")
        app.tap("Yes")
        assertTrue(app.screenText().toString(), app.waitFor("Description : Numbers and shapes"))
    }
}
