/*
 * Supplies ConstraintLayout constraint blocks for constrainAs: fixed ones link only to the parent,
 * while the factories capture sibling references to place a count beside an icon and a label
 * beneath it.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal val parentEndConstraint: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
}

internal val parentTopBottomConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}

internal fun countConstraint(icon: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
    start.linkTo(icon.end)
}

/**
 * With only top and start linked, the label hugs the icon's end edge, whereas the count, linked on
 * both sides, is centred between icon and parent end.
 */
internal fun labelConstraint(
    count: ConstrainedLayoutReference,
    icon: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(count.bottom)
    start.linkTo(icon.end)
}
