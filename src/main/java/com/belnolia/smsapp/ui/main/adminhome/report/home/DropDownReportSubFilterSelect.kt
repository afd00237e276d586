/*
 * Handles a click on one sub-filter entry by storing it as the selection, setting expanded to
 * false and then passing the entry to the caller's callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.reportfilter.Subfilter

class DropDownReportSubFilterSelect(
    private val selected: MutableState<Subfilter>,
    private val label: Subfilter,
    private val expanded: MutableState<Boolean>,
    private val onSelect: (Subfilter) -> Unit
) : () -> Unit {
    override fun invoke() {
        selected.value = label
        expanded.value = false
        // Runs last, so the callback sees the stored selection and the collapsed state.
        onSelect.invoke(label)
    }
}
