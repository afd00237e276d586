/*
 * A constraint block that pins a composable to the top of its parent with the spacing's xLarge
 * margin and ties its sides to the parent's start and end.
 */
package com.belnolia.smsapp.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.belnolia.smsapp.ui.theme.Spacing

internal class ValidateUserFirstConstraints(private val spacing: Spacing) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, margin = spacing.xLarge)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // fillToConstraints makes the width follow the start and end links rather than the
        // content.
        constrainScope.width = Dimension.fillToConstraints
    }
}
