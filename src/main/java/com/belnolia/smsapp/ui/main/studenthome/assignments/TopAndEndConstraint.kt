/*
 * Pins the constrained composable to its parent's top and end edges, placing it in the top-end
 * corner.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignments

import androidx.constraintlayout.compose.ConstrainScope

object TopAndEndConstraint : (ConstrainScope)-> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
