/*
 * Opens the filter dialog by calling onFilterClick on the view model, then sets the isFilterClick
 * state that DismissDialogAction resets to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel

internal class FilterClickAction(
    private val viewModel: FeeReportViewModel,
    private val isFilterClick: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.onFilterClick()
        isFilterClick.value = true
    }
}
