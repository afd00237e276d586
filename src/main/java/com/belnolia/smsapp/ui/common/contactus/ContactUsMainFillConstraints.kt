package com.belnolia.smsapp.ui.common.contactus

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Pins the item to the top of the parent and stretches it across the parent's width.
 */
internal object ContactUsMainFillConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraintAs: ConstrainScope) {
        constraintAs.top.linkTo(constraintAs.parent.top)
        constraintAs.end.linkTo(constraintAs.parent.end)
        constraintAs.start.linkTo(constraintAs.parent.start)
        // fillToConstraints makes the width span from the start link to the end link, so both
        // links above are required.
        constraintAs.width = Dimension.fillToConstraints
    }
}
