/*
 * Places the title: its start is linked to the parent's start, and its top and bottom to the
 * parent's. Its width comes from its modifiers.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.constraintlayout.compose.ConstrainScope

object BarChartTitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
