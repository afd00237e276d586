/*
 * Stateless constraint block that links only the element's end to the parent's end, leaving its
 * vertical position unset.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope

internal object TranportHomeConstrainToParentEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
