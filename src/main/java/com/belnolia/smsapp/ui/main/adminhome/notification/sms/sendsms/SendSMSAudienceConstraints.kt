/*
 * Constrain block that puts a composable right under the audience reference, with both sides
 * linked to the parent's edges.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SendSMSAudienceConstraints(private val refAudience: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope): Unit = with(constrainAs) {
        top.linkTo(refAudience.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // Makes the width span the start-to-end links instead of the content's own size.
        width = Dimension.fillToConstraints
    }
}
