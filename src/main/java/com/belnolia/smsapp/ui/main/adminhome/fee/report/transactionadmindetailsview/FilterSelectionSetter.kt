/*
 * Callback that writes each FiltersData the filter dialog reports into shared state, so the
 * summary text recomposes with it.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FiltersData

internal class FilterSelectionSetter(
    val filterSelectionData: MutableState<FiltersData>
) : (FiltersData) -> Unit {
    override fun invoke(it: FiltersData) {
        filterSelectionData.value = it

    }
}
