/*
 * Builds a constraint block that stacks a composable under the quickNav1 reference and makes it as
 * wide as the parent.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class QuickNav1Constraints(
    private val quickNav1: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(topAppRef: ConstrainScope) {
        topAppRef.apply {
            // The top edge follows quickNav1's bottom, so the element moves whenever quickNav1
            // grows or shrinks.
            top.linkTo(quickNav1.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
