/*
 * Layout constraints for a child that sits directly under the reference passed in and spans the
 * parent's full width.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowRowConstraints(private val refSecrhRow: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(refSecrhRow.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints stretches the width between the start and end links instead of
            // wrapping content.
            width = Dimension.fillToConstraints
        }
    }
}
