package com.belnolia.smsapp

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

/**
 * The steps some screens need beyond AppDriver's taps by text: tapping the n-th of several equal
 * texts, ticking a check box, tapping the icon inside a labelled field or the button beside a text
 * field (both drawn without a text).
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
