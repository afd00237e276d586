/*
 * Stateless constraint block that centers an element vertically in the parent.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope

internal object TranportHomeConstrainVerticalCentered : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        // No horizontal link is set, so the element stays at the parent's start.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
