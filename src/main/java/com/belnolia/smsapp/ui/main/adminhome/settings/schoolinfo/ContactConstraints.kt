/*
 * Puts a ConstraintLayout child directly below the contact reference and spans it edge to edge
 * across the parent, as a reusable constrain block.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ContactConstraints(
    private val contact: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            // Only the top is tied vertically, with no margin, so the child sits against contact's
            // bottom and keeps its default content-sized height.
            top.linkTo(anchor = contact.bottom)
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
