/*
 * Constraint block that places a full-width element directly below the given quick-navigation
 * reference.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class HomeScreenMainConstraint(private val refQuickNav1: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(refQuickNav1.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // fillToConstraints makes the width span the start-to-end links set above; without those
        // links the width has no bounds.
        constrainAs.width = Dimension.fillToConstraints
    }
}
