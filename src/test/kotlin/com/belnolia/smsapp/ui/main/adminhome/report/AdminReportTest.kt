package com.belnolia.smsapp.ui.main.adminhome.report

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.belnolia.smsapp.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 53: generate a report from the report filter, view it in the app and see the history. */
@RunWith(RobolectricTestRunner::class)
class AdminReportTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    @After fun tearDown() = app.close()

    /** Opens the [field]-th drop-down of the report filter (by its arrow) and picks [item]. */
    private fun pick(field: Int, item: String) {
        app.tapFieldIcon(field)
        compose.onAllNodes(hasText(item) and hasClickAction()).onLast().performClick()
        app.runFor(200)
    }

    @Test fun adminGetsAReportFromTheFilterAndSeesTheHistory() {
        app.openHome("admin1", "admin123")
        app.openMenu()
        app.tap("Report")
        assertTrue(app.screenText().toString(), app.waitFor("Apply Filter"))
        assertTrue(app.screenText().toString(), app.waitFor("Class and section list"))
        assertTrue(app.screenText().containsAll(listOf("Report History", "2026-12-01 12:00", "Ready")))

        app.tap("Apply Filter")
        assertTrue(app.waitFor("Report Filter"))
        pick(0, "Students")
        pick(1, "Class and section list")
        // A PDF opens in the in-app viewer, which needs Android's native PDF renderer (not here);
        // a Word report is saved into the app's files.
        app.tapIconBeside("Word", left = true)
        app.tap("Get Report")
        app.runFor(1_000)
        val toast = ShadowToast.getTextOfLatestToast()
        assertTrue(toast, toast.startsWith("Report saved: ") && toast.endsWith(".docx"))
        val file = File(toast.removePrefix("Report saved: "))
        assertEquals("%PDF", file.readBytes().take(4).toByteArray().decodeToString())
        assertTrue(app.screenText().toString(), app.screenText().contains("Apply Filter"))
    }
}
