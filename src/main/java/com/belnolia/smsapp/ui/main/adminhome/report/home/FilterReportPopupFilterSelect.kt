/*
 * Records a newly chosen report filter and resets the sub-filter choice.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.reportfilter.ReportFilterItem
import com.belnolia.smsapp.data.models.reportfilter.Subfilter

class FilterReportPopupFilterSelect(
    private val selectedFilter: MutableState<ReportFilterItem>,
    private val selectedSubFilter: MutableState<Subfilter>
) : (ReportFilterItem) -> Unit{
    override fun invoke(filter: ReportFilterItem) {
        selectedFilter.value = filter
        // A blank Subfilter is set so that a sub-filter picked under the previous filter is no
        // longer selected.
        selectedSubFilter.value = Subfilter()
    }
}
