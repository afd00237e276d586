/*
 * Records a chosen sub-filter and empties the shared list of dependent field values.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.reportfilter.Dependentfield
import com.belnolia.smsapp.data.models.reportfilter.Subfilter

class FilterReportPopupSubFilterSelect(
    private val depList: ArrayList<Dependentfield>,
    private val selectedSubFilter: MutableState<Subfilter>
) : (Subfilter) -> Unit{
    override fun invoke(subfilter: Subfilter) {
        selectedSubFilter.value = subfilter
        // The list is cleared in place, so every holder of this same ArrayList sees it empty.
        depList.clear()
    }

}
