/*
 * Confirms the fee report filter by handing the selected month, class and section to the confirm
 * callback and then calling the dismiss callback. It then requests the report from the view model
 * with the month, class and section IDs.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.MutableState

internal class FilterConfirmAction(
    private val onConfirm: (FiltersData) -> Unit,
    private val onDismiss: () -> Unit,
    private val viewModel: FeeReportViewModel,
    private val monthIdState: MutableState<String>,
    private val monthNameState: MutableState<String>,
    private val classIdState: MutableState<String>,
    private val classNameState: MutableState<String>,
    private val sectionIdState: MutableState<String>,
    private val sectionNameState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onConfirm(
            FiltersData(
                monthIdState.value,
                monthNameState.value,
                classIdState.value,
                classNameState.value,
                sectionIdState.value,
                sectionNameState.value
            )
        )
        onDismiss()
        // The states are read again after both callbacks have run, so any change those callbacks
        // make to these states reaches this request.
        viewModel.getFeeReportnoSuspended(
            monthIdState.value,
            classIdState.value,
            sectionIdState.value
        )
    }
}
