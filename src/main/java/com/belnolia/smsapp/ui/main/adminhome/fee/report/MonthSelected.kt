/*
 * Handles a month pick by id. It looks up the matching Lookuptype in feeMonthList through the view
 * model and stores the object, id and name in state.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype

class MonthSelected(private val selectedLookup: MutableState<Lookuptype?>, private val viewModel: FeeReportViewModel, private val feeMonthList: List<Lookuptype>, private val selecteMonthIdDelegate: MutableState<String>, private val selecteMonthNameDelegate: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        selectedLookup.value = viewModel.getSingleLookupItem(it, feeMonthList)
        selecteMonthIdDelegate.value = it
        // The !! throws when the lookup returns null.
        selecteMonthNameDelegate.value = selectedLookup.value!!.name.toString()
    }
}
