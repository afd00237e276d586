/*
 * Callable that stores each FiltersData it receives into the shared selection state, replacing the
 * previous value whole rather than merging fields.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.fee.report.FiltersData

internal class FilterSelectionSetter(
    private val filterSelectionData: MutableState<FiltersData>,
) : (FiltersData) -> Unit {
    override fun invoke(it: FiltersData) {
        filterSelectionData.value = it
    }
}
