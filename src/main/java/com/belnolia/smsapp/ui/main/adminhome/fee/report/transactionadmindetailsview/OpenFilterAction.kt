/*
 * Click callback that opens the filter dialog: it notifies the view model's filter handler, then
 * sets the shared flag that shows it.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel

internal class OpenFilterAction(
    val viewModel: FeeReportViewModel,
    val isFilterClick: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        viewModel.onFilterClick()
        isFilterClick.value = true
    }
}
