/*
 * Switches the fee report to today's collection: overwrites the shared filter selection, then
 * reloads the transaction list through the view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FiltersData

internal fun applyTodayCollectionFilter(filterSelectionData: MutableState<FiltersData>,
                             viewModel: FeeReportViewModel){
    filterSelectionData.value = FiltersData(" ", " ", "     ","Today's Collection","      "," ")
    // Passes 1 as the sixth argument, where the total-collection variant passes 0.
    viewModel.getFeeTransactionList("",false,"","","",1,"")
}
