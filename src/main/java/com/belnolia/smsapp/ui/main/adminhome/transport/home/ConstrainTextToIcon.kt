/*
 * Pins a composable to the parent's top and puts it between `icon`'s end and the parent's end.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTextToIcon(private val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope){
        it.top.linkTo(it.parent.top)
        // With both start and end linked and no bias set, the text is centered horizontally in the
        // gap from icon to parent end.
        it.end.linkTo(it.parent.end)
        it.start.linkTo(icon.end)
    }
}
