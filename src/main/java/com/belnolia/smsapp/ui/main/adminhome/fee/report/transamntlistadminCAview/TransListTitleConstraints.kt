/*
 * Pins a title to the parent's top-start corner. It has no end or bottom link, so it keeps its
 * measured size and sits at the top.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.constraintlayout.compose.ConstrainScope

object TransListTitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
