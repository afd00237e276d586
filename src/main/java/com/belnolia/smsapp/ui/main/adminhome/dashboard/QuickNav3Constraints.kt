/*
 * Builds a constraint block that places a composable beneath the quickNav3 reference and stretches
 * it from parent start to end.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class QuickNav3Constraints(
    private val quickNav3: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(topAppRef: ConstrainScope) {
        topAppRef.apply {
            top.linkTo(quickNav3.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints sizes the width from the start and end links instead of from the
            // content's own measured width.
            width = Dimension.fillToConstraints
        }
    }
}
