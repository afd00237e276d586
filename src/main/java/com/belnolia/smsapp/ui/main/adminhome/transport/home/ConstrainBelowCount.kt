/*
 * Constraint block that puts a composable directly under itemCount, with start and end linked to
 * the parent so it sits centered horizontally.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainBelowCount(private val itemCount: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(itemCount.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
