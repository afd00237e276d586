package com.belnolia.smsapp.ui.main.employeehome

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.data.UserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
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

    /** Each test starts and ends signed out, and runs on the driver's manual clock. */
    @Before
    fun signedOut() {
        runBlocking { UserPreferences(ApplicationProvider.getApplicationContext()).clear() }
        app.useManualClock()
    }

    @After
    fun tearDown() {
        app.close()
        runBlocking { UserPreferences(ApplicationProvider.getApplicationContext()).clear() }
    }

    @Test
    fun theDashboardShowsTheTeacherAndOpensTheTeachersProfile() {
        app.openHome("teacher1", "teacher123")
        assertTrue(app.screenText().toString(), app.waitFor("Ravi Kumar"))
        println("DASH " + app.screenText())
        app.tap("Ravi Kumar")
        app.runFor(2_000)
        println("PROFILE " + app.screenText())
    }

    @Test
    fun staffDirectory() {
        app.openHome("teacher1", "teacher123")
        app.openMenu()
        app.tap("Staff Directory")
        app.runFor(2_000)
        println("STAFF " + app.screenText())
    }

    @Test
    fun studentProfile() {
        app.openHome("teacher1", "teacher123")
        app.openMenu()
        app.tap("Student Details")
        app.runFor(2_000)
        println("STUDENTS1 " + app.screenText())
        app.tap("Class 1")
        app.runFor(2_000)
        println("STUDENTS2 " + app.screenText())
        app.tap("View Profile Info")
        app.runFor(2_000)
        println("STUDENT " + app.screenText())
    }
}
