/*
 * Constraint block that anchors a view below the no reference and after the icon reference.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CheckPointLabelConstraints(
    private val no: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Only top and start are linked here. The view's bottom and end get no links in this block, so
     * its position comes from these two anchors alone.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(no.bottom)
            start.linkTo(icon.end)
        }
    }
}
