/*
 * Places a composable between two references: its top sits a large spacing below refHeader, its
 * bottom a large spacing above refUserId, and its sides are inset from the parent by xLarge.
 */
package com.belnolia.smsapp.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.belnolia.smsapp.ui.theme.Spacing

internal class ValidateUserFormConstraints(
    private val refHeader: ConstrainedLayoutReference,
    private val spacing: Spacing,
    private val refUserId: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(refHeader.bottom, margin = spacing.large)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = spacing.xLarge)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = spacing.xLarge)
        // With both vertical links set, the composable is held within the gap between the two
        // references.
        constrainScope.bottom.linkTo(refUserId.top, margin = spacing.large)
    }
}
