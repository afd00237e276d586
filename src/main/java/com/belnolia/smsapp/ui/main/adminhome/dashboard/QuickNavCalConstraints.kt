/*
 * Builds a constraint block that hangs a composable below the quickNavCal reference at the
 * parent's full width.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class QuickNavCalConstraints(
    private val quickNavCal: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(topAppRef: ConstrainScope) {
        topAppRef.apply {
            // The vertical position depends only on quickNavCal's bottom edge; no bottom link is
            // set, so height stays wrap-content.
            top.linkTo(quickNavCal.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
