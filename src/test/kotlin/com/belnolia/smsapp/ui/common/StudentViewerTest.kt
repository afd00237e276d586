/*
 * Drives the student's screens end to end through AppDriver, which signs in, taps and reads the
 * screen text. ViewerActions handles taps found by position or icon rather than by text. Each test
 * signs in as student1 and checks what the stub server's seeded data shows: notice counts, the
 * unread badge, calendar events, timetable and syllabus, leaves and the gallery. Both helpers are
 * lazy, so they are first built inside a test, while the compose rule is already running.
 */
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
import java.time.format.DateTimeFormatter

/** The common screens (jobs 10 to 16) as the student opens them from the student home. */
@RunWith(RobolectricTestRunner::class)
class StudentViewerTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    private val act by lazy { ViewerActions(compose, app) }

    @After
    fun tearDown() = app.close()

    /**
     * Waits for the text, and on failure puts the whole screen text into the assertion message.
     */
    private fun shows(text: String) = assertTrue("\"$text\" in ${app.screenText()}", app.waitFor(text))

    @Test
    fun noticeBoardCountsAndListsTextAndAudioNotices() {
        app.openHome("student1", "student123")
        app.tap("Notice Info")
        // One call fetches both kinds; the board splits them.
        shows("Text (2)")
        shows("Audio (1)")
        app.tap("Simple text based Notice/Circular")
        shows("Your Notice/Circular is here!")
        shows("Parent-teacher meeting")
        shows("Attachment 1")
        app.back()
        app.tap("Audio based announcements")
        shows("Your Audio Announcement is here!")
        shows("Annual day message")
        assertFalse(app.screenText().contains("Winter break"))
    }

    @Test
    fun theUnreadBadgeOpensTheHistoryAndClearsOnceRead() {
        app.openHome("student1", "student123")
        shows("Notice Board")
        // The unread badge shows as the bare text 3, and tapping that text opens the message
        // history.
        assertTrue(app.screenText().contains("3"))
        app.tap("3")
        shows("Class 1 A homework")
        shows("A message from the principal about the annual day.")
        // The driver's clock moves 2.5 seconds on the history screen before signing in again; the
        // fresh home must then show no 3.
        app.advanceClock(2_500)
        app.openHome("student1", "student123")
        shows("Notice Board")
        assertFalse(app.screenText().toString(), app.screenText().contains("3"))
    }

    @Test
    fun calendarListsThePublishedEvents() {
        app.openHome("student1", "student123")
        app.scrollTo("Calendar")
        app.tap("Calendar")
        shows("Your All Calendar Events")
        // An event spanning several days shows as a from-to range, while a single-day event shows
        // its weekday in brackets.
        shows("25 Dec 2026 - 01 Jan 2027")
        shows("Half-yearly exams")
        shows("15 Jan 2027 (Fri)")
        // Parent-teacher meeting, listed as a notice on the board, must not appear among the
        // calendar events.
        assertFalse(app.screenText().contains("Parent-teacher meeting"))
    }

    @Test
    fun timetableAndSyllabusShowThePublishedOnesWithTheirAttachments() {
        app.openHome("student1", "student123")
        app.scrollTo("TimeTable")
        app.tap("TimeTable")
        shows("Your Time Table is here!")
        shows("Class 1 ( A )")
        shows("Attachments_1.pdf")
        // Only the published timetable is listed, so Class 2 A must not appear.
        assertFalse(app.screenText().contains("Class 2 A"))
        app.back()
        app.scrollTo("Syllabus")
        app.tap("Syllabus")
        shows("Your syllabus is here!")
        shows("Syllabus For : CLASS 1 ( A )")
        shows("Attachments (1)")
    }

    @Test
    fun aLeaveAppliedForShowsInTheListAsPending() {
        app.openHome("student1", "student123")
        app.scrollTo("Apply Leave")
        app.tap("Apply Leave")
        // A leave from the seeded data is already listed before a new one is added.
        shows("17 Dec 2026 - 18 Dec 2026")
        app.tap("null") // the add button
        shows("Apply leave")
        // Three days ahead keeps the from date in the future whatever day the test runs. From plus
        // one day counts both days, giving the 2.0 days in the button text tapped below.
        val from = LocalDate.now().plusDays(3)
        // The edit icons are told apart by index: 0 opens the from-date picker and 1 the to-date
        // picker.
        act.tapNth("edit", 0)
        app.pickDate(from)
        act.tapNth("edit", 1)
        app.pickDate(from.plusDays(1))
        act.tapIconIn("Leave Type")
        app.tap("Full day")
        act.tapIconIn("Leave Category")
        app.tap("Casual leave")
        app.type("Leave Reason", "Cousin's wedding")
        app.tap("Apply leave for 2.0 days")
        app.tap("Yes")
        val f = DateTimeFormatter.ofPattern("dd MMM yyyy")
        // The expected range uses the same dd MMM yyyy pattern as the seeded 17 Dec 2026 - 18 Dec
        // 2026 entry.
        shows("${from.format(f)} - ${from.plusDays(1).format(f)}")
        shows("Casual leave (Full day)")
        shows("Cousin's wedding")
    }

    @Test
    fun galleryShowsThePhotoAlbumAndTheVideoAlbum() {
        app.openHome("student1", "student123")
        // Scrolling to the help item brings the Gallery and Videos tiles into view before they are
        // tapped.
        app.scrollTo("Need Help Connect Us")
        app.tap("Gallery")
        shows("Annual day 2026")
        app.tap("Annual day 2026")
        shows("Photos of the annual day")
        app.back()
        // Two backs: the first returns from the album to the gallery list, the second returns to
        // the home.
        app.back()
        app.scrollTo("Need Help Connect Us")
        app.tap("Videos")
        shows("Your Video Gallery are here!")
        shows("Annual day dance")
    }
}
