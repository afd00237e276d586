/*
 * Places a composable at the parent's top and before the filters row, with its end meeting the
 * row's start.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SwitchAndFiltersConstraint(
    private val isAllStudentSwitch: ConstrainedLayoutReference,
    private val filtersRow: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        // Start is linked twice: first to the switch's end, then to the parent's start.
        constrainScope.start.linkTo(isAllStudentSwitch.end)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(filtersRow.start)
    }
}
