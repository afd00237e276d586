/*
 * Supplies a ConstraintLayout constraint block that places an element below refUserId with a
 * spacing.large gap, inset by spacing.xLarge from both parent edges.
 */
package com.belnolia.smsapp.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.belnolia.smsapp.ui.theme.Spacing

class ConstrainUserId(private val refUserId: ConstrainedLayoutReference,  private val spacing: Spacing) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(refUserId.bottom, spacing.large)
            start.linkTo(parent.start, spacing.xLarge)
            end.linkTo(parent.end, spacing.xLarge)
            // fillToConstraints stretches the width across the gap between the start and end
            // links, so wider side margins make it narrower.
            width = Dimension.fillToConstraints
        }
    }
}
