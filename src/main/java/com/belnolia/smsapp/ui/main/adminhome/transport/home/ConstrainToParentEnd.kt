/*
 * A singleton constraint that aligns a composable's end edge with the parent's end.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentEnd: (ConstrainScope) -> Unit{
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end)
    }
}
