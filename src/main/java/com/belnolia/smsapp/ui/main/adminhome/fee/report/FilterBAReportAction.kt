/*
 * Confirms the BA report filter by passing the chosen class and section to the confirm callback
 * and then calling the dismiss callback. It then asks the view model for the BA report list, using
 * the class and section IDs along with the two selection states.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class FilterBAReportAction(
    private val onConfirm: (FiltersData) -> Unit,
    private val onDismiss: () -> Unit,
    private val viewModel: FeeReportViewModel,
    private val classIdState: MutableState<String>,
    private val classNameState: MutableState<String>,
    private val sectionIdState: MutableState<String>,
    private val sectionNameState: MutableState<String>,
    private val isEwsSelectedState: MutableState<Boolean>,
    private val isSkipThisMonthSelectedState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // The month fields and the last field are sent as empty strings, so only class and section
        // are carried in FiltersData.
        onConfirm(
            FiltersData(
                "",
                "",
                classIdState.value,
                classNameState.value,
                sectionIdState.value,
                sectionNameState.value,
                ""
            )
        )
        onDismiss()
        viewModel.getFeeBAReportList(
            classIdState.value,
            sectionIdState.value,
            isEwsSelectedState.value,
            isSkipThisMonthSelectedState.intValue
        )
    }
}
