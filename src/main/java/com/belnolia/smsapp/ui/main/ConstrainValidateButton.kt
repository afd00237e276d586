/*
 * Supplies a ConstraintLayout constraint block that places an element spacing.medium below
 * refValidateUser, between the parent edges with spacing.xLarge margins.
 */
package com.belnolia.smsapp.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.belnolia.smsapp.ui.theme.Spacing

class ConstrainValidateButton(private val refValidateUser: ConstrainedLayoutReference,  private val spacing: Spacing) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(refValidateUser.bottom, spacing.medium)
            start.linkTo(parent.start, spacing.xLarge)
            // No width is set, so the element keeps its own measured width and is centered between
            // the two side links.
            end.linkTo(parent.end, spacing.xLarge)
        }
    }
}
