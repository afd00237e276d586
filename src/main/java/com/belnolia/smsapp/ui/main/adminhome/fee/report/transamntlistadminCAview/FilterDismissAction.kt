/*
 * Callable that closes the fee report filter. It calls the view model's dismiss handler first,
 * then clears the shared flag that the open action sets.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel

internal class FilterDismissAction(
    private val viewModel: FeeReportViewModel,
    private val isFilterClick: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dismissFilter()
    }

    private fun dismissFilter() {
        viewModel.onDismissDialog()
        isFilterClick.value = false
    }
}
