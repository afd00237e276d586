/*
 * Constraint block that puts an element at the parent's top and centres it horizontally in the
 * space between the given icon's end and the parent's end.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconRelatedConstraints(
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            // The icon reference must come from the same ConstraintLayout scope as the element
            // being constrained.
            start.linkTo(icon.end)
        }
    }
}
