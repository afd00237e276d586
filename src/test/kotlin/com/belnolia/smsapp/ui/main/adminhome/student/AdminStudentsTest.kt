/*
 * Tests the admin's student module through the AppDriver: the student home, enrolling a new
 * student, searching and filtering with the PDF export, a student's profile and login OTP, the
 * status changes, and exit documents. Some expected values are read from the server's store, such
 * as birthdays and OTPs, so they hold on any day. The helpers chain: openProfileOf signs in, opens
 * the search, filters by class and opens the first profile. Names in the result lists are drawn
 * with two spaces between the parts, so the helpers and checks double the space.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import android.os.Environment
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
import stubs.server.birthdaysToday
import stubs.server.text
import java.io.File

/**
 * The admin's student module: its home (job 23), admission (24), search, filter and the
 * all-students PDF (25), a student's profile (26), status (27) and exit documents (28), and the
 * login OTP generated for a student (68).
 */
@RunWith(RobolectricTestRunner::class)
class AdminStudentsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After
    fun tearDown() = app.close()

    private fun openStudentSearch() {
        app.openHome("admin1", "admin123")
        app.scrollTo("Manage\nStudent")
        app.tap("Student\nSearch")
        // The search opens with all three final students listed.
        assertTrue(app.screenText().toString(), app.waitFor("Total Results ( 3 )"))
    }

    /**
     * Opens the filter panel, picks the class next to "Select Class", then scrolls to the given
     * button and taps it. "View Details" shows the list; "Download PDF" saves it.
     */
    private fun filterByClass(className: String, button: String) {
        app.tap("Filters")
        assertTrue(app.screenText().toString(), app.waitFor("Select Class"))
        app.tapNear("Select Class")
        app.tap(className)
        app.scrollTo(button)
        app.tap(button)
    }

    private fun openProfileOf(className: String, name: String) {
        openStudentSearch()
        filterByClass(className, "View Details")
        // The list draws "Aarav Sharma" as "Aarav  Sharma", so the space is doubled.
        assertTrue(app.waitFor(name.replace(" ", "  ")))
        // Index 0 opens the profile of the first student listed.
        app.tap("Profile Info", 0)
        assertTrue(app.screenText().toString(), app.waitFor(name))
    }

    /** Lets the app write to shared storage, as the user allows when it asks. */
    private fun allowStorage() = app.allowDownloads()

    /** The files saved in the public Downloads folder. */
    private fun downloads(): List<File> =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles().orEmpty().toList()

    @Test
    fun theStudentHomeShowsTheCountsAndOpensTodaysBirthdays() {
        app.openHome("admin1", "admin123")
        // tapShown taps the Students text already on screen.
        app.tapShown("Students")
        assertTrue(app.screenText().toString(), app.waitFor("Total Student - 3"))
        // The seeded students born on today's day and month: the count leaves out those who have exited, the list has them.
        val born = app.server.store.birthdaysToday()
        // Uses the students born on today's day and month. Exited students are not counted in the
        // card, but the list reached by tapping it includes them.
        assertTrue(app.waitFor("Today's Birthday ( ${born.count { it.text("admissiontypename") != "Exited" }} )"))
        app.tapNear("Today's Birthday")
        assertTrue(app.screenText().toString(), app.waitFor("Students having birthday today : ${born.size}"))
    }

    @Test
    fun anAdmittedStudentIsSavedAsATemporaryAdmission() {
        app.openHome("admin1", "admin123")
        app.scrollTo("Add/Enroll New Students")
        app.tap("Add Student")
        assertTrue(app.waitFor("Enroll New Student"))
        app.tapNear("Select Class")
        app.tap("Class 2")
        app.tap("Select Section")
        app.tap("A")
        app.tapNear("Select Admission Date")
        app.pickDate(LocalDate.of(2026, 6, 1))
        app.type("Name", "Rohan Gupta")
        app.type("Father Name", "Vikram Gupta")
        app.type("Parent Name", "Vikram Gupta")
        app.type("Parent Email", "vikram@mail.example")
        for ((list, item) in listOf("Gender" to "Male", "Category" to "OBC", "Religion" to "Hindu", "Nationality" to "India")) {
            app.scrollTo("Select $list")
            app.tapNear("Select $list")
            app.tap(item)
        }
        app.scrollTo("Select DOB")
        app.tapNear("Select DOB")
        app.pickDate(LocalDate.of(2020, 3, 9))
        app.type("Age", "6")
        app.type("Mother Tongue", "Hindi")
        app.type("Blood Group", "B+")
        app.scrollTo("Enroll Rohan Gupta")
        app.tap("Enroll Rohan Gupta")
        app.tap("Yes")
        assertTrue(app.screenText().toString(), app.waitFor("Admission saved for Rohan Gupta"))
        // The new admission takes the next admission number, 1005.
        assertTrue(app.waitFor("Admission No : 1005"))
        app.tap("Close")

        // The new admission is temporary: the search lists it only when all types are shown.
        app.back()
        openStudentSearchFromHere()
        // The search field has no label, so it is found by the empty text.
        app.type("", "Rohan")
        // Without "All Types", the temporary admission must not appear within a second.
        assertFalse(app.waitFor("Rohan Gupta", 1_000))
        app.tapNear("All Types")
        // With all admission types shown, the new student is found, in Class 2 section A.
        assertTrue(app.screenText().toString(), app.waitFor("Rohan Gupta"))
        assertTrue(app.waitFor("( Class 2 - A )"))
    }

    private fun openStudentSearchFromHere() {
        app.scrollTo("Manage\nStudent")
        app.tap("Student\nSearch")
        assertTrue(app.screenText().toString(), app.waitFor("Total Results ( 3 )"))
    }

    @Test
    fun theSearchFiltersByClassAndSavesTheListAsAPdf() {
        openStudentSearch()
        filterByClass("Class 2", "View Details")
        assertTrue(app.screenText().toString(), app.waitFor("Total Results ( 1 )"))
        assertTrue(app.waitFor("Kabir  Singh"))
        // After filtering by Class 2, no Class 1 student may show within half a second.
        assertFalse(app.waitFor("Aarav", 500))

        allowStorage()
        filterByClass("Class 1", "Download PDF")
        app.runFor(2_000)
        val pdf = downloads().single { it.name.startsWith("Student_All_Info_") }
        // ISO-8859-1 maps each byte to one character, so names stored as plain text in the PDF can
        // be searched for.
        val text = String(pdf.readBytes(), Charsets.ISO_8859_1)
        assertTrue(text, text.contains("Aarav") && text.contains("Diya") && !text.contains("Kabir"))
    }

    @Test
    fun theLoginOtpOfAStudentIsTheOneTheServerGenerated() {
        openProfileOf("Class 1", "Aarav Sharma")
        // The class and section rows carry the names that the session's configuration gives them.
        app.scrollTo("Admission Date")
        val text = app.screenText()
        // The Fee Account Ledger No row must appear exactly once.
        assertTrue(text.toString(), text.containsAll(listOf("Class", "Section")) && text.count { it == "Fee Account Ledger No" } == 1)
        app.tap("Login OTP")
        app.tapNear("Generate OTP for")
        assertTrue(app.screenText().toString(), app.waitFor("Login OTP"))
        // otpOf reads the OTP the server made for student1. If it is null, the check fails.
        val otp = app.otpOf("student1")
        assertTrue(otp != null && app.waitFor(otp))
    }

    @Test
    fun aDeactivatedStudentIsSuspendedThenExitedThenEnrolledAgain() {
        openProfileOf("Class 2", "Kabir Singh")
        app.tap("Deactivate")
        app.tap("Yes")
        assertTrue(app.waitFor("Total Results"))
        // The global search lists final admissions only: the student's search record names the new status.
        app.tap("Localized description")
        app.type("", "Kabir")
        app.pressImeAction()
        // A suspended student is not a final admission, so the global search finds nothing.
        assertTrue(app.screenText().toString(), app.waitFor("Total Results ( 0 )"))
        app.back()

        app.back()
        app.scrollTo("Manage\nStudent")
        app.tap("Manage\nStudent")
        assertTrue(app.screenText().toString(), app.waitFor("Kabir  Singh"))
        // The suspended tab counts one student.
        assertTrue(app.screenText().toString(), app.waitFor("Suspended (1)"))
        app.tap("Exit")
        app.tap("Yes")
        app.runFor(1_000)
        // Once exited, Kabir leaves the suspended list.
        assertFalse(app.waitFor("Kabir", 500))
        app.tap("Exited Students")
        assertTrue(app.screenText().toString(), app.waitFor("Kabir  Singh"))
        // Index 0 enrolls the first exited student, Kabir.
        app.tap("Enroll", 0)
        app.tap("Yes")
        app.runFor(1_000)
        app.tap("Exited Students")
        assertTrue(app.waitFor("Meera  Nair"))
        // After enrolling again, Kabir leaves the exited list while Meera stays.
        assertFalse(app.waitFor("Kabir", 500))
    }

    @Test
    fun theCharacterCertificateOfAnExitedStudentIsSaved() {
        app.openHome("admin1", "admin123")
        app.scrollTo("Manage\nStudent")
        app.tap("Manage\nStudent")
        assertTrue(app.screenText().toString(), app.waitFor("Exited Students"))
        app.tap("Exited Students")
        assertTrue(app.waitFor("Meera  Nair"))
        app.tap("Exit Docs")
        assertTrue(app.screenText().toString(), app.waitFor("Character Certificate"))
        allowStorage()
        app.scrollTo("( CC DOC )")
        app.tapNear("( CC DOC )")
        app.runFor(2_000)
        val pdf = downloads().singleOrNull { it.name.startsWith("CC_Meera_") }
        // If the certificate is missing, the message lists the Downloads folder and the screen.
        assertTrue("${downloads()} ${app.screenText()}", pdf != null)
        val text = String(pdf!!.readBytes(), Charsets.ISO_8859_1)
        // Reads the bytes as ISO-8859-1 so the title and name can be found if they are stored as
        // plain text.
        assertTrue(text, text.contains("Character certificate") && text.contains("Meera"))
    }
}
