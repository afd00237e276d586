package com.belnolia.smsapp.ui.common

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.ViewerActions
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * The common jobs as the teacher does them from the teacher home: the published timetable and
 * syllabus (13, 14), students by class and section (17), sending an app message to a class (18)
 * or to students picked by class and section, and creating and publishing an assignment (19); the
 * student then sees what was sent.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherCommonTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    private val act by lazy { ViewerActions(compose, app) }

    @After
    fun tearDown() = app.close()

    private fun shows(text: String) = assertTrue("\"$text\" in ${app.screenText()}", app.waitFor(text))

    /** Taps [text] once it shows (the chips of a row come with the network's answer). */
    private fun tapWhenShown(text: String) {
        shows(text)
        app.tap(text)
    }

    @Test
    fun timetableAndSyllabusListWhatIsPublished() {
        app.openHome("teacher1", "teacher123")
        shows("Employee ID : EMP002")
        app.scrollTo("TimeTable")
        app.tap("TimeTable")
        shows("Your Time Table is here!")
        shows("Class 1 ( A )")
        assertFalse(app.screenText().contains("Class 2 A"))
        app.back()
        app.scrollTo("Syllabus")
        app.tap("Syllabus")
        shows("Your syllabus is here!")
        shows("Syllabus For : CLASS 1 ( A )")
    }

    @Test
    fun studentsListByClassAndSection() {
        app.openHome("teacher1", "teacher123")
        shows("Employee ID : EMP002")
        app.scrollTo("Student Information List")
        app.tap("Student Information List")
        shows("I - Class 1")
        // The student cards keep Compose busy: from here its clock moves only when the driver idles.
        app.useManualClock()
        app.tap("I - Class 1")
        shows("Total Results ( 2 )")
        shows("UID - 1001 ( 1001 )")
        shows("UID - 1002 ( 1002 )")
        app.tap("B - B")
        app.runFor(1_000)
        assertFalse(app.screenText().any { it.startsWith("UID - ") })
        app.tap("A - A")
        shows("UID - 1002 ( 1002 )")
    }

    @Test
    fun aMessageSentToAClassReachesTheStudentsInbox() {
        app.openHome("teacher1", "teacher123")
        shows("Employee ID : EMP002")
        app.tap("SMS Messaging Service")
        shows("Class 1 A homework")
        app.type("Type message for school", "Bring your library books")
        act.tapButtonBeside("Bring your library books")
        shows("Select Students Or Class Then Publish")
        app.tap("Class")
        shows("Manage Class")
        app.tap("Section - A")
        app.tap("Submit")
        app.tap("Yes")
        shows("Class - Class 1 ( A )")
        app.tap("Publish")
        app.tap("Yes")
        shows("Unpublish")

        app.openHome("student1", "student123")
        app.tap("Your all important updates")
        shows("Bring your library books")
    }

    @Test
    fun theStudentPickerListsTheFirstSectionOfTheFirstClass() {
        app.openHome("teacher1", "teacher123")
        shows("Employee ID : EMP002")
        app.tap("SMS Messaging Service")
        shows("Class 1 A homework")
        app.type("Type message for school", "Sports kit tomorrow")
        act.tapButtonBeside("Sports kit tomorrow")
        shows("Select Students Or Class Then Publish")
        app.tap("Students")
        app.tap("Selected New Students ( 0 )")
        tapWhenShown("Class 1") // the first class, already picked
        app.choose("A") // its first section
        shows("Aarav Sharma")
        shows("Diya Patel")
        app.tick("Diya Patel")
        shows("Selected New Students ( 1 )")
    }

    @Test
    fun anAssignmentCreatedAndPublishedShowsToTheStudent() {
        app.openHome("teacher1", "teacher123")
        shows("Employee ID : EMP002")
        app.tap("Create")
        shows("Your All Assignments List")
        app.tapFab()
        shows("Select Assignment Type")
        tapWhenShown("Homework")
        tapWhenShown("Class - Class 1")
        tapWhenShown("Section - A")
        tapWhenShown("Mathematics")
        act.tapIconIn("Due Date")
        app.pickDate(LocalDate.now().plusDays(4))
        app.type("Title", "Worksheet 6: subtraction")
        app.type("Description", "Solve the sums on worksheet 6.")
        app.scrollTo("Add Assignment")
        app.tap("Add Assignment")
        shows("Your All Assignments List")
        tapWhenShown("Class - Class 1")
        tapWhenShown("Section - A")
        tapWhenShown("Mathematics")
        shows("Worksheet 6: subtraction")
        act.tapBesideText("Homework", 1) // the info icon of the new one, listed second
        shows("Not Published")
        app.scrollTo("Delete")
        app.tap("Publish")
        shows("Are you sure want to Publish ?")
        app.tap("Yes")
        shows("Unpublish")

        app.openHome("student1", "student123")
        app.scrollTo("Your homework and all assignments")
        app.tap("Your homework and all assignments")
        shows("Plants around us")
        app.scrollTo("Worksheet 6: subtraction") // listed after the seeded ones
        shows("Worksheet 6: subtraction")
    }
}
