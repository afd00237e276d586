/*
 * Singleton constraint block that pins a composable's top to the parent's top and links its start
 * and end to the parent's edges.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object SendSMSMainEntryConstrainTopToParent :
    (ConstrainScope) -> Unit {
    override fun invoke(
        constrainAs: ConstrainScope
    ) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // With both horizontal links to the parent, fillToConstraints makes it span the parent's
        // full width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
