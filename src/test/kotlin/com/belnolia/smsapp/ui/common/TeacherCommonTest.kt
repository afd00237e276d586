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
 * and creating and publishing an assignment (19); the student then sees what was sent.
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
        app.tap("I - Class 1")
        shows("Aarav Sharma")
        app.tap("A")
        shows("Diya Patel")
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
    fun anAssignmentCreatedAndPublishedShowsToTheStudent() {
        app.openHome("teacher1", "teacher123")
        shows("Employee ID : EMP002")
        app.tap("Create")
        shows("Your All Assignments List")
        act.tapFloatingButton()
        shows("Select Assignment Type")
        app.tap("Homework")
        app.tap("Class - Class 1")
        app.tap("Section - A")
        shows("Select Subject")
        app.tap("Mathematics")
        act.tapIconIn("Due Date")
        act.pickDate(LocalDate.now().plusDays(4))
        app.type("Title", "Worksheet 6: subtraction")
        app.type("Description", "Solve the sums on worksheet 6.")
        app.scrollTo("Add Assignment")
        app.tap("Add Assignment")
        shows("Your All Assignments List")
        app.tap("Class - Class 1")
        app.tap("Section - A")
        app.tap("Mathematics")
        shows("Worksheet 6: subtraction")
        app.tap("Worksheet 6: subtraction")
        app.scrollTo("Publish")
        app.tap("Publish")
        app.tap("Yes")
        shows("Unpublish")

        app.openHome("student1", "student123")
        app.scrollTo("Your homework and all assignments")
        app.tap("Your homework and all assignments")
        shows("Worksheet 6: subtraction")
    }
}
