/*
 * Constrains a ConstraintLayout child to start at the profile reference's bottom and to take the
 * parent's full width; instances act as constrain blocks.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ProfileConstraints(
    private val profile: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            // Anchoring to profile.bottom with no margin places the child immediately under it, so
            // vertical order follows the chain of references.
            top.linkTo(anchor = profile.bottom)
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
