/*
 * Pins the constrained composable to its parent's top and start edges, placing it in the top-start
 * corner.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignments

import androidx.constraintlayout.compose.ConstrainScope

object TopAndStartConstraint: (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
