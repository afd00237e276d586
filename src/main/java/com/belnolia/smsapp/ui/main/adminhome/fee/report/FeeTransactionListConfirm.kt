/*
 * Confirms the fee transaction list dialog. It hands the chosen month, class, section and date to
 * onConfirm as FiltersData and dismisses the dialog. It then requests the list from the view
 * model.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.MutableState

class FeeTransactionListConfirm(
    private val onConfirm: (FiltersData) -> Unit,
    private val date: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val viewModel: FeeReportViewModel,
    private val datetobepassed: MutableState<String>,
    private val isDetailedReport: Boolean,
    private val selecteMonthIdDelegate: MutableState<String>,
    private val selecteMonthNameDelegate: MutableState<String>,
    private val selecteClassIdDelegate: MutableState<String>,
    private val selecteClassNameDelegate: MutableState<String>,
    private val selecteSectionIdDelegate: MutableState<String>,
    private val selecteSectionNameDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // FiltersData records date, while the request below sends datetobepassed, so both states
        // must be set before this runs.
        onConfirm(FiltersData(
            selecteMonthIdDelegate.value,
            selecteMonthNameDelegate.value,
            selecteClassIdDelegate.value,
                selecteClassNameDelegate.value
            , selecteSectionIdDelegate.value,
                selecteSectionNameDelegate.value
            , date.value)
        )

        onDismiss()

        // The empty string, false and 0 are the same on every call, while isDetailedReport is
        // fixed per instance.
        viewModel.getFeeTransactionList("", false,
            selecteClassIdDelegate.value
        ,
            selecteSectionIdDelegate.value
        , selecteMonthIdDelegate.value, 0, datetobepassed.value, isDetailedReport)
    }
}
