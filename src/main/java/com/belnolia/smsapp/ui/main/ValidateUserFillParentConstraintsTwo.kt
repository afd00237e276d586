/*
 * Applies the same four-edge parent linking as ValidateUserFillParentConstraints: top, bottom,
 * start and end each attach to the parent's edge without margin.
 */
package com.belnolia.smsapp.ui.main

import androidx.constraintlayout.compose.ConstrainScope

internal object ValidateUserFillParentConstraintsTwo : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
