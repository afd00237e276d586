/*
 * Places a ConstraintLayout child flush under the element referenced by address, stretched across
 * the parent's width; it can be passed wherever a constrain block is expected.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AddressConstraints(
    private val address: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(anchor = address.bottom)
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
            // fillToConstraints sets the width to the gap between the start and end links, here
            // the parent's edges, instead of the content's own width.
            width = Dimension.fillToConstraints
        }
    }
}
