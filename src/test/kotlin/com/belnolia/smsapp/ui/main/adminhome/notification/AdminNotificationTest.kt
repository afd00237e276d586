/*
 * Tests the admin's notification centre and the screens it reaches: the sent history, adding and
 * publishing a notice, adding an audio notice, and sending an SMS from a template.
 * openNotificationCentre goes through the side menu and waits for the "Total Notice" count.
 * openFromHome scrolls the home screen to a tile and waits a second after opening it. Several
 * labels contain a line break, so they are matched with "\n" exactly as they are drawn.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 43 to 47: the admin's notification centre, notices, audio notices and SMS. */
@RunWith(RobolectricTestRunner::class)
class AdminNotificationTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After fun tearDown() = app.close()

    private fun openNotificationCentre() {
        app.openHome("admin1", "admin123")
        app.openMenu()
        app.tap("Notification")
        assertTrue(app.screenText().toString(), app.waitFor("Total Notice"))
    }

    private fun openFromHome(item: String) {
        app.openHome("admin1", "admin123")
        app.scrollTo(item)
        app.tap(item)
        app.runFor(1_000)
    }

    @Test fun theCentreShowsTheCountsAndTheSentHistory() {
        openNotificationCentre()
        val text = app.screenText()
        // containsAll matches whole texts, so "4" and "1" must each be a text of their own. Here
        // that means four notices and one SMS.
        assertTrue(text.toString(), text.containsAll(listOf("4", "Total Notice", "1", "Total SMS")))
        app.scrollTo("Notification\nHistory")
        app.tap("Notification\nHistory")
        assertTrue(app.screenText().toString(), app.waitFor("Winter break"))
    }

    @Test fun aNoticeIsAddedAndPublished() {
        openFromHome("Notice\nCircular")
        assertTrue(app.screenText().toString(), app.waitFor("Winter break"))
        app.tapFab()
        app.choose("All")
        app.type("Subject", "Sports day")
        app.type("Body", "Sports day is on Friday.")
        app.tap("Add")
        app.runFor(1_000)
        // Switches to the list of notices so that the new, unpublished notice can be found there.
        app.tap("Notices found")
        app.runFor(500)
        // tapBelow taps the Publish button under "Sports day", not one belonging to another
        // notice.
        app.tapBelow("Sports day", "Publish")
        app.tap("Yes")
        app.runFor(1_000)
        app.scrollTo("Sports day")
        val text = app.screenText()
        // Once published, the notice no longer offers Publish.
        assertTrue(text.toString(), "Publish" !in text)

        app.tap("Home")
        app.openMenu()
        app.tap("Notification")
        // The notice total goes from 4 to 5 once the new notice is published.
        assertTrue(app.screenText().toString(), app.waitFor("Total Notice") && "5" in app.screenText())
    }

    @Test fun anAudioNoticeIsAdded() {
        openFromHome("Audio\nannouncement")
        assertTrue(app.screenText().toString(), app.waitFor("Annual day message"))
        app.tapFab()
        app.choose("Students")
        app.type("Announcement Name", "Bus timings")
        app.tap("Add")
        app.runFor(1_000)
        app.tap("Published")
        assertTrue(app.screenText().toString(), app.waitFor("Bus timings"))
    }

    @Test fun anSmsIsSentFromATemplateAndReported() {
        openNotificationCentre()
        app.scrollTo("Send\nSMS")
        app.tap("Send\nSMS")
        app.runFor(500)
        // "Audience_menu" and "Template_menu" are the labels the two drop-downs are found by.
        app.tap("Audience_menu")
        app.choose("Students")
        assertTrue(app.screenText().toString(), app.waitFor("Select Template Name"))
        app.tap("Template_menu")
        app.choose("Fee reminder")
        app.tap("Submit")
        app.tap("Yes")
        app.runFor(1_000)
        app.scrollTo("SMS\nReport")
        app.tap("SMS\nReport")
        assertTrue(app.screenText().toString(), app.waitFor("Fee reminder"))
        // After the send, exactly two texts on the report screen read "Fee reminder".
        assertTrue(app.screenText().toString(), app.screenText().count { it == "Fee reminder" } == 2)
    }
}
