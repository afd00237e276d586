/*
 * Places the refresh icon: its end is linked to the parent's end, and its top and bottom to the
 * parent's, which centres it vertically.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.constraintlayout.compose.ConstrainScope

object PieChartRefreshConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
