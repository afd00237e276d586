/*
 * Drives the admin's calendar, syllabus, timetable and gallery screens through the shared
 * AppDriver, after logging in as admin1. Each test publishes or adds one item, then checks the
 * counts or labels that should move because of it. openFromHome reaches a screen from the home
 * page, and countOf reads the figure on a count tile.
 */
package com.belnolia.smsapp.ui.main.adminhome.academics

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Jobs 48 to 51: the admin's calendar, syllabus, timetable and gallery. */
@RunWith(RobolectricTestRunner::class)
class AdminAcademicsTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Built on first use, which is inside a test while the compose rule is active; each test gets
     * its own driver.
     */
    private val app by lazy { AppDriver(compose) }

    /**
     * Closes the driver after every test, so the next test starts from a fresh app.
     */
    @After fun tearDown() = app.close()

    /**
     * Logs in, scrolls the home page until the tile shows, opens it, and runs the app for a second
     * so the screen can load.
     */
    private fun openFromHome(item: String) {
        app.openHome("admin1", "admin123")
        app.scrollTo(item)
        app.tap(item)
        app.runFor(1_000)
    }

    /** The number shown just above [label] (the count tiles show a number, then its name). */
    private fun countOf(label: String): String {
        // The screen's texts, in order; a tile's number is expected just before its label.
        val text = app.screenText()
        // indexOf finds the first exact match only. For ["1", "Unpublished"] it returns 1, and the
        // element at 0 is "1". A missing label gives -1 - 1 = -2, and a label in first place gives
        // -1; getOrNull returns null for both, so the test fails with the whole screen text.
        return text.getOrNull(text.indexOf(label) - 1) ?: error("No count for $label in $text")
    }

    @Test fun anEventIsPublished() {
        openFromHome("Calendar and Events")
        // The seeded event list must have loaded before the tiles are read.
        assertTrue(app.screenText().toString(), app.waitFor("Winter break"))
        assertEquals("1", countOf("Unpublished"))
        app.scrollTo("Parent-teacher meeting")
        // The icon beside the event opens its actions, and the half-second run lets them appear
        // before "Publish" is looked for under the event.
        app.tapIconBy("Parent-teacher meeting")
        app.runFor(500)
        app.tapBelow("Parent-teacher meeting", "Publish")
        app.tap("Yes")
        app.runFor(1_000)
        // Scrolls back to the count tiles before reading them again.
        app.scrollTo("Total")
        assertEquals(app.screenText().toString(), "4", countOf("Published"))
        // The single unpublished event has moved over, so Unpublished goes from 1 to 0.
        assertEquals("0", countOf("Unpublished"))
    }

    @Test fun aSyllabusIsAddedAndPublished() {
        openFromHome("Syllabus")
        // The seed starts with two published syllabi, and a new one should make three.
        assertTrue(app.screenText().toString(), app.waitFor("Published ( 2 )"))
        app.tapFab()
        assertTrue(app.screenText().toString(), app.waitFor("Add Syllabus"))
        assertTrue(app.screenText().toString(), app.waitFor("Class 2"))
        app.tap("Class 2")
        app.type("Display Name", "Class 2 A syllabus")
        app.tap("Add")
        app.runFor(1_000)
        // A new syllabus is saved unpublished, so it shows first under the Unpublished tab.
        assertTrue(app.screenText().toString(), app.waitFor("Unpublished ( 1 )"))
        app.tap("Unpublished ( 1 )")
        app.tapBelow("Class 2 A syllabus", "Publish")
        app.tap("Yes")
        app.runFor(1_000)
        assertTrue(app.screenText().toString(), app.waitFor("Published ( 3 )"))
    }

    @Test fun aTimetableIsPublished() {
        openFromHome("TimeTable")
        assertTrue(app.screenText().toString(), app.waitFor("Unpublished ( 1 )"))
        // Uses choose rather than tap to select the tab; publishing the one unpublished timetable
        // moves Published from 1 to 2.
        app.choose("Unpublished ( 1 )")
        app.tapBelow("Class 2 A", "Publish")
        app.tap("Yes")
        app.runFor(1_000)
        assertTrue(app.screenText().toString(), app.waitFor("Published ( 2 )"))
    }

    @Test fun aGalleryAlbumIsAdded() {
        app.openHome("admin1", "admin123")
        // Scrolls to the "Video Gallery" tile, then taps the "Gallery" tile.
        app.scrollTo("Video Gallery")
        app.tap("Gallery")
        assertTrue(app.screenText().toString(), app.waitFor("Annual day 2026"))
        app.tap("Add Btn")
        app.type("Title", "Sports day 2026")
        app.type("Body", "Photos of the sports meet")
        app.pickDate("Event Date", LocalDate.of(2026, 12, 10))
        app.tap("Add Item")
        app.runFor(1_000)
        assertTrue(app.screenText().toString(), app.waitFor("Sports day 2026"))
        // A new album starts unpublished, so it is the only one on that tile.
        assertEquals("1", countOf("Unpublished"))
        // The album opens with the date as it was saved (a bare yyyy-MM-dd).
        app.tap("Sports day 2026")
        assertTrue(app.screenText().toString(), app.waitFor("Event Date : 10 Dec 2026"))
    }
}
