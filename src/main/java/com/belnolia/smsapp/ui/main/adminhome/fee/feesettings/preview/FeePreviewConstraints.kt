package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the section chips under the class chips, across the parent's width.
 */
fun ConstrainScope.FeePreviewSecondConstraint(classbar: ConstrainedLayoutReference) {
    top.linkTo(classbar.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
}

/**
 * Places the fee preview under the section chips, across the parent's width.
 */
fun ConstrainScope.FeePreviewThirdConstraint(sectionbar: ConstrainedLayoutReference) {
    top.linkTo(sectionbar.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
}
