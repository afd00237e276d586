/*
 * Lays out a ConstraintLayout child right under the email reference and stretches it between the
 * parent's start and end edges.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class EmailConstraints(
    private val email: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.apply {
            top.linkTo(anchor = email.bottom)
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
            // Without fillToConstraints the child would keep its own width and sit centred between
            // the two parent links rather than fill them.
            width = Dimension.fillToConstraints
        }
    }
}
