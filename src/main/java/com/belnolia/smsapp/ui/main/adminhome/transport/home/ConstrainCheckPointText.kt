/*
 * Positions a label directly below the `no` reference and starting at the end of `icon`, as a
 * reusable constraint block for `constrainAs`.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * In ConstraintLayoutContent `no` is the count text and `icon` is the checkpoint icon, so the
 * label sits under the number.
 */
class ConstrainCheckPointText(
    private val no: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(no.bottom)
        it.start.linkTo(icon.end)
    }
}
