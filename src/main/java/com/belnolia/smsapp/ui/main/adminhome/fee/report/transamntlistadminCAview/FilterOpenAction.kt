/*
 * Callable that opens the fee report filter. It calls the view model's filter-click handler, then
 * sets the shared click flag to true; FilterDismissAction reverses both steps.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel

internal class FilterOpenAction(
    private val viewModel: FeeReportViewModel,
    private val isFilterClick: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openFilter()
    }

    private fun openFilter() {
        viewModel.onFilterClick()
        isFilterClick.value = true
    }
}
