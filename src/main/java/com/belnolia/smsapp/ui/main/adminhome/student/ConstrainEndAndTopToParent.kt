/*
 * Stateless constraint block that pins a composable to its parent's top-end corner.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainEndAndTopToParent : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end)
        it.top.linkTo(it.parent.top)
    }
}
