/*
 * A constraint block that places a composable a medium spacing below refTextValidate, with its
 * start and end tied to the parent at an xLarge inset.
 */
package com.belnolia.smsapp.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.belnolia.smsapp.ui.theme.Spacing

internal class ValidateUserTextConstraints(
    private val refTextValidate: ConstrainedLayoutReference,
    private val spacing: Spacing
) : (ConstrainScope) -> Unit {
    /**
     * No width is set here, so the composable keeps its own content width between these links.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(refTextValidate.bottom, margin = spacing.medium)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = spacing.xLarge)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = spacing.xLarge)
    }
}
