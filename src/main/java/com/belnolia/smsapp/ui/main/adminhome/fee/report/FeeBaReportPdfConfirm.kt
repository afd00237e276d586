/*
 * Confirms the fee BA report dialog. It reports the chosen class and section as FiltersData and
 * closes the dialog. It then asks the view model for the PDF, using the current class, section,
 * EWS flag and skip-this-month value.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class FeeBaReportPdfConfirm(private val onConfirm: (FiltersData) -> Unit, private val onDismiss: () -> Unit, private val viewModel: FeeReportViewModel, private val selecteClassIdDelegate: MutableState<String>, private val selecteClassNameDelegate: MutableState<String>, private val selecteSectionIdDelegate: MutableState<String>, private val selecteSectionNameDelegate: MutableState<String>, private val isEwsSelectedDelegate: MutableState<Boolean>, private val isSkipThisMonthSelectedDelegate: MutableIntState) : () -> Unit {
    override fun invoke() {
        // Month and date fields are passed as empty strings, so only class and section go into
        // these filters.
        onConfirm(FiltersData(
            "",
            "",
            selecteClassIdDelegate.value,
            selecteClassNameDelegate.value,
            selecteSectionIdDelegate.value,
            selecteSectionNameDelegate.value,
            ""
        ))

        onDismiss()

        // The state values are read again after onDismiss, so they are whatever the states hold at
        // that moment.
        viewModel.getFeeBAReportPDFFile(selecteClassIdDelegate.value,
            selecteSectionIdDelegate.value
        , isEwsSelectedDelegate.value, isSkipThisMonthSelectedDelegate.intValue)

    }
}
