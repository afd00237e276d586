package com.belnolia.smsapp

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * The steps some screens need beyond AppDriver's taps by text: tapping the n-th of several equal
 * texts, ticking a check box, tapping the icon inside a labelled field or the button beside a text
 * field (both drawn without a text), and picking a day in the platform's date picker.
 */
class ViewerActions(private val compose: ComposeTestRule, private val app: AppDriver) {

    /** Taps the [n]-th (from 0) thing that shows exactly [text] or has it as its description. */
    fun tapNth(text: String, n: Int) = click(hasText(text) or hasContentDescription(text), n)

    /** Ticks the [n]-th (from 0) check box on the screen. */
    fun tick(n: Int = 0) = click(isToggleable(), n)

    /** Taps the icon drawn inside the text field labelled [label] (a drop-down or date picker). */
    fun tapIconIn(label: String) =
        click(hasClickAction() and hasAnyAncestor(hasText(label)), 0)

    /** Taps the button drawn beside the text field that shows [placeholder]. */
    fun tapButtonBeside(placeholder: String) =
        click(hasClickAction() and hasAnySibling(hasAnyDescendant(hasSetTextAction() and hasText(placeholder))), 0)

    /** Taps the [n]-th (from 0) clickable thing drawn beside a text [text] (an icon in a card's row). */
    fun tapBesideText(text: String, n: Int) {
        val matcher = hasClickAction() and hasAnySibling(hasText(text))
        compose.onAllNodes(matcher)[n].performScrollTo() // a tap lands only on what is on screen
        app.runFor(300)
        click(matcher, n)
    }

    /** Taps the floating button: the clickable thing without a text nearest the screen's bottom right. */
    fun tapFloatingButton() {
        val matcher = hasClickAction() and SemanticsMatcher("shows no text") { node ->
            node.config.none { it.key.name == "Text" || it.key.name == "EditableText" }
        }
        val nodes = compose.onAllNodes(matcher).fetchSemanticsNodes()
        val n = nodes.indices.maxByOrNull { nodes[it].boundsInRoot.bottom + nodes[it].boundsInRoot.right }
            ?: error("No floating button")
        click(matcher, n)
    }

    /** Sets the date picker on screen to [date] and presses its OK button. */
    fun pickDate(date: LocalDate) {
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.runFor(300)
    }

    private fun click(matcher: SemanticsMatcher, n: Int) {
        for (unmerged in listOf(false, true)) {
            val nodes = compose.onAllNodes(matcher, useUnmergedTree = unmerged)
            if (nodes.fetchSemanticsNodes().size > n) {
                nodes[n].performClick()
                app.runFor(300)
                return
            }
        }
        error("No ${matcher.description} at $n")
    }
}
