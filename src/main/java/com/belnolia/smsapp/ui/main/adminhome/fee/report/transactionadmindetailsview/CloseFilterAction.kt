/*
 * Callback that closes the filter dialog by notifying the view model's dismiss handler and then
 * clearing the shared visibility flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel

internal class CloseFilterAction(
    val viewModel: FeeReportViewModel,
    val isFilterClick: MutableState<Boolean>
) : (() -> Unit) {
    override fun invoke() {
        viewModel.onDismissDialog()
        isFilterClick.value = false
    }
}
