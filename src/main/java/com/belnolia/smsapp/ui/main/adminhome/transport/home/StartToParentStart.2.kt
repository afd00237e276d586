/*
 * Reusable constrain block that links an element's start edge to its parent's start edge.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope

internal object StartToParentStart : ConstrainScope.() -> Unit
{
    override fun invoke(p1:ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
    }

}
