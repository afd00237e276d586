/*
 * Supplies a ConstraintLayout constraint block that places an element below refHeader with a
 * spacing.xLarge gap, inset by spacing.large from both parent edges.
 */
package com.belnolia.smsapp.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.belnolia.smsapp.ui.theme.Spacing

class ConstrainHeader(private val refHeader: ConstrainedLayoutReference,  private val spacing: Spacing) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(refHeader.bottom, spacing.xLarge)
            start.linkTo(parent.start, spacing.large)
            end.linkTo(parent.end, spacing.large)
            // fillToConstraints stretches the width across the gap between the start and end
            // links, so wider side margins make it narrower.
            width = Dimension.fillToConstraints
        }
    }
}
