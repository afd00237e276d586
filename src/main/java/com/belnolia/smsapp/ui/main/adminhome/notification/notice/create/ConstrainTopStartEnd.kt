/*
 * A single shared object, holding no state, that pins an element to the parent's top and stretches
 * it across the parent's full width.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainTopStartEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
