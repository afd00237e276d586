/*
 * Stores each chosen FiltersData in the given MutableState, replacing the previous selection so
 * any composable reading it recomposes.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FiltersData

internal class FilterSelectionSetter(private val filterSelectionData: MutableState<FiltersData>) :
    (FiltersData) -> Unit {
    override fun invoke(it: FiltersData) {
        filterSelectionData.value = it
    }
}
