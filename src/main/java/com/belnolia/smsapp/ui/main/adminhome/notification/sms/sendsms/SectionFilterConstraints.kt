/*
 * Constraint block, usable as a constrainAs lambda, that places an element directly below the
 * section filter reference and stretches it across the parent.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SectionFilterConstraints(
    private val refSectionFilter: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(refSectionFilter.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints makes the width run exactly from the parent's start to its end.
            width = Dimension.fillToConstraints
        }
    }
}
