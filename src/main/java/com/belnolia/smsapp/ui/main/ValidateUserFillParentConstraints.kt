/*
 * A constraint block that links all four edges of a composable to the matching edges of its
 * parent, without margins.
 */
package com.belnolia.smsapp.ui.main

import androidx.constraintlayout.compose.ConstrainScope

internal object ValidateUserFillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
