/*
 * A singleton constraint that links top and bottom to the parent, centering the composable
 * vertically.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentTopBottom:(ConstrainScope) -> Unit{
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
    }
}
