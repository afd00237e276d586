/*
 * Tests the admin's leave requests. One test approves a leave from a row's menu and the other
 * rejects one on its detail screen. Each action is confirmed with Yes, then the list, the counts
 * and the status filters are checked after they reload from the server. openLeaves signs in,
 * scrolls to the home tile and waits until Aarav Sharma's request is listed, since both tests act
 * on that request.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.AppDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 52: the admin approves, rejects and filters leave requests. */
@RunWith(RobolectricTestRunner::class)
class AdminLeaveTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    @After fun tearDown() = app.close()

    private fun openLeaves() {
        app.openHome("admin1", "admin123")
        app.scrollTo("Leave and Approvals")
        app.tap("Leave and Approvals")
        assertTrue(app.screenText().toString(), app.waitFor("Aarav Sharma"))
    }

    @Test fun adminApprovesAPendingLeaveFromTheList() {
        openLeaves()
        // The icon beside a name opens that leave's actions. For a pending leave, these include
        // Approve.
        app.tapIconBeside("Aarav Sharma")
        app.tap("Approve")
        assertTrue(app.waitFor("Do you want to Approve this leave?"))
        app.tap("Yes")
        app.runFor(1_000)
        // The list and the counts reload from the server: Aarav's leave is approved, so it now offers Revoke.
        assertTrue(app.screenText().toString(), app.waitFor("2/3"))
        app.tapIconBeside("Aarav Sharma")
        assertTrue(app.screenText().toString(), app.waitFor("Revoke", 5_000))
        // contains on the screen list matches whole texts, so this checks that no element reads
        // exactly Approve.
        assertFalse(app.screenText().contains("Approve"))
        app.tap("View Detail")
        assertTrue(app.waitFor("Fever"))
        val text = app.screenText()
        // The status value is the text right after the "Status" label. If the label is missing,
        // indexOf gives -1 and the check fails.
        assertTrue(text.toString(), text.indexOf("Status").let { it >= 0 && text[it + 1] == "Approved" })
    }

    @Test fun adminRejectsALeaveOnItsDetailAndTheStatusCardsFilterTheList() {
        openLeaves()
        app.tap("Pending Leave")
        app.runFor(1_000)
        assertTrue(app.waitFor("Aarav Sharma"))
        // The Pending card must hide Diya's and Ravi's requests, which are not pending.
        assertFalse(app.screenText().toString(), app.screenText().any { it.startsWith("Diya Patel") || it.startsWith("Ravi Kumar") })

        app.tapIconBeside("Aarav Sharma")
        app.tap("View Detail")
        assertTrue(app.waitFor("Fever"))
        assertTrue(app.screenText().contains("Pending"))
        app.tap("Reject")
        assertTrue(app.waitFor("Do you want to Reject this leave?"))
        app.tap("Yes")
        app.runFor(1_000)
        // After Yes, the detail screen reloads and shows Rejected in place of Pending, without the
        // Approve action.
        assertTrue(app.screenText().toString(), app.screenText().contains("Rejected"))
        assertFalse(app.screenText().contains("Approve"))

        app.back()
        app.tap("Rejected Leave")
        app.runFor(1_000)
        assertTrue(app.waitFor("Diya Patel"))
        // Aarav's request now appears among the rejected ones, next to Diya's.
        assertTrue(app.screenText().toString(), app.screenText().any { it.startsWith("Aarav Sharma") })
    }
}
