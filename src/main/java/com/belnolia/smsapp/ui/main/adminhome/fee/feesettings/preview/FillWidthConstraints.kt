/*
 * Constraint block that pins a child to its parent's top and stretches its width between the
 * parent's start and end edges.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillWidthConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
