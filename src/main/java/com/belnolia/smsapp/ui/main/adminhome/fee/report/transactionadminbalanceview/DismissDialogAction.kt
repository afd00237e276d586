/*
 * Closes the fee report filter dialog by telling FeeReportViewModel to dismiss it, then clears the
 * isFilterClick flag that FilterClickAction sets.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel

internal class DismissDialogAction(
    private val viewModel: FeeReportViewModel,
    private val isFilterClick: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissDialog()
        isFilterClick.value = false
    }
}
