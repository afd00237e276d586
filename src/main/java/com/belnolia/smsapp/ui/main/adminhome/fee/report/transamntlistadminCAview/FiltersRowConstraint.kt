/*
 * Constraint block that pins an element to the parent's top and places it horizontally between the
 * end of todaysSwitch and the start of filtersRow.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FiltersRowConstraint(
    private val todaysSwitch: ConstrainedLayoutReference,
    private val filtersRow: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(todaysSwitch.end)
        constrainAs.end.linkTo(filtersRow.start)
    }
}
