/*
 * Switches the fee report to total collection: overwrites the shared filter selection with a
 * whitespace-padded record labelled Total Collection, then reloads the transaction list.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FiltersData

internal fun applyTotalCollectionFilter(filterSelectionData: MutableState<FiltersData>,
                               viewModel: FeeReportViewModel){
    filterSelectionData.value = FiltersData(" ", " ", "     ","Total Collection","      "," ")
    viewModel.getFeeTransactionList("",false,"","","",0,"")

}
