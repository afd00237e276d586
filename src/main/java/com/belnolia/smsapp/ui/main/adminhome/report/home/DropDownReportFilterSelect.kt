/*
 * Handles a click on one report filter entry by storing it as the selection, setting expanded to
 * false and then passing the entry to the caller's callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.reportfilter.ReportFilterItem

class DropDownReportFilterSelect(
    private val selected: MutableState<ReportFilterItem>,
    private val label: ReportFilterItem,
    private val expanded: MutableState<Boolean>,
    private val onSelect: (ReportFilterItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        selected.value = label
        expanded.value = false
        // The callback runs last, so it already sees the new selection stored and expanded set to
        // false.
        onSelect.invoke(label)
    }
}
