/*
 * Pins a child to the parent's top edge and stretches it from edge to edge, so BelowRowConstraints
 * can stack the next element beneath it.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class SearchAppBarRowConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
