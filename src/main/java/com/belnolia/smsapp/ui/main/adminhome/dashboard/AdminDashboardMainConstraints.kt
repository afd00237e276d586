/*
 * Pins a composable to the top of its ConstraintLayout parent and stretches it across the parent's
 * full width.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object AdminDashboardMainConstraints : (ConstrainScope) -> Unit {
    override fun invoke(topAppRef: ConstrainScope) {
        topAppRef.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Width spans the start and end links above, so both links must stay.
            width = Dimension.fillToConstraints
        }
    }
}
