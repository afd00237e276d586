/*
 * Positions a ConstraintLayout child beneath the website reference, spanning the parent
 * horizontally, through the same function-typed constrain block used by the sibling constraint
 * classes.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class WebsiteConstraints(
    private val website: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(anchor = website.bottom)
            start.linkTo(anchor = parent.start)
            // Linking both start and end to the parent is what lets fillToConstraints below
            // stretch the width edge to edge.
            end.linkTo(anchor = parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
