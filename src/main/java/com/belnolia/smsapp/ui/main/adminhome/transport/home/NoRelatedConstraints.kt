/*
 * Constraint block that places an element directly below the no reference and starts it at the
 * icon's end. This gives the element a second row beside the icon, with no end or bottom link.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NoRelatedConstraints(
    private val no: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(no.bottom)
            start.linkTo(icon.end)
        }
    }
}
