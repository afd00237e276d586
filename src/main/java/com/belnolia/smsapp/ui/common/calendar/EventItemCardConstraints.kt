/*
 * Supplies ConstrainScope blocks that stack an event row's texts, each tied to the bottom of the
 * one above. They only link edges, so the caller must pass references created in the same
 * ConstraintLayout.
 */
package com.belnolia.smsapp.ui.common.calendar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Constraints of the old calendar's event row: date block on the left, three lines of text beside it.
val EventItemCardBoxConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    height = Dimension.fillToConstraints
}

/**
 * The first text line lines up with the parent's top, just right of the block.
 */
fun EventItemCardDateConstraint(eventCard: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(eventCard.end)
    top.linkTo(parent.top)
}

fun EventItemCardTypeConstraint(
    eventDate: ConstrainedLayoutReference,
    eventCard: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    start.linkTo(eventCard.end)
    top.linkTo(eventDate.bottom)
}

/**
 * Goes under the type line, so the order from the top is date, type, name.
 */
fun EventItemCardNameConstraint(
    eventType: ConstrainedLayoutReference,
    eventCard: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    start.linkTo(eventCard.end)
    top.linkTo(eventType.bottom)
}
