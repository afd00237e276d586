/*
 * Shows ledger totals, a chart, detail cards and a paged list of transactions for a head and date
 * range that the user picks in a filter popup. Local remembered flags track whether a filter has
 * been confirmed, whether the popup is open and whether a PDF was requested. Confirming the filter
 * asks the view model for either the dashboard result or a PDF, rebuilds the record pager and
 * loads its first page. The screen then renders from the view model's dashboard, pager and PDF
 * states, and each list row near the end of the loaded records requests the next page.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.detailsinfobyfilter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.ledger.LedgerGraph
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.data.models.ledger.LedgerRecordItem
import com.belnolia.smsapp.ui.common.CustomDate
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.GeneratePDFFromByte
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.common.doubleUpto2place
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerDashboardFilterPopup
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.DashboardChartCard
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.FilterRowCard
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.LedgerTopCard
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.TransSampleFilterItem
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.TransactionDetailCard
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.TransactionDetailOnlineCashCard
import com.belnolia.smsapp.ui.theme.MainColor

@Composable
fun DetailsInfoByFilter(
    viewModel: LedgerViewModel,
    navController: NavController
) {
    // Starts true, so the filter popup opens on the first composition before any data is shown.
    var isFilterClicked by remember { mutableStateOf(true) }
    var isFilterCloseEnabled by remember { mutableStateOf(false) }
    // Label shown in the filter row, reset to the same default text that generateMessage falls
    // back to.
    var filterMsg by remember { mutableStateOf("As on Date") }
    // Gates the whole data section: until a filter is confirmed, only the prompt is composed and
    // no dashboard or PDF state is read.
    var isFilterDataSelected by remember { mutableStateOf(false) }
    var isIncome by remember { mutableStateOf(true) }
    var isExpense by remember { mutableStateOf(true) }
    // Chooses, on confirm, between requesting the PDF and requesting the on-screen dashboard.
    var isPDFClicked by remember { mutableStateOf(false) }

    val ledgerRecordPagerState = viewModel.ledgerRecordPagerState

    val ledgerCategoryListResult = viewModel.ledgerHeadList.collectAsState().value
    // Falls back to an empty list while the head list is loading or has failed, so the popup
    // always receives a list.
    val headList = when(ledgerCategoryListResult){
        is Resource.Success -> {
            ledgerCategoryListResult.result
        }
        else -> {
            ArrayList()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(5.dp))
            // The clear icon appears only after a confirmed filter; clearing changes local state
            // only, leaving the view model's results as they are until the next confirm.
            if(isFilterCloseEnabled){
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        isFilterDataSelected = false
                        isFilterCloseEnabled = false
                        filterMsg = "As on Date"
                    },
                    tint = MainColor
                )
                Spacer(modifier = Modifier.width(5.dp))
            }

            // Tapping the filter row reopens the popup with the current head list.
            FilterRowCard(filterMsg) {
                isFilterClicked = true
            }
        }

        if(!isFilterDataSelected){
            onAPIFailed(callingfrom = "Please apply filter first", false)
        }
        else{
            // Null means no dashboard request has been made yet, and that case renders nothing.
            when(val response = viewModel.ledgerDashBoardDetailsInfo.collectAsState().value){
                is Resource.Loading ->{
                    FullScreenProgressbar()
                }
                is Resource.Success ->{
                    response.result?.let { result ->
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ){
                            /** Dashboard Top Card Item **/
                            item{
                                Spacer(modifier = Modifier.height(15.dp))
                                // Totals are plain sums of each entry's totalAmount, e.g. incomes
                                // of 100.5 and 49.5 give collected = 150.0; budget and outstanding
                                // are passed as zero for the filtered view.
                                var collected = 0.0
                                for(item in result.incomelist){
                                    collected += item.totalAmount
                                }
                                var expense = 0.0
                                for(item in result.expenselist){
                                    expense += item.totalAmount
                                }
                                LedgerTopCard(
                                    collection = collected,
                                    expense = expense,
                                    budget = 0.00,
                                    outStanding = 0.0,
                                    inFiltered = true
                                )
                            }

                            /** Chart **/
                            item{
                                Spacer(modifier = Modifier.height(10.dp))
                                // Each chart slice is the sum of its graph entries rounded with
                                // doubleUpto2place, and the list order is expense first, then
                                // income.
                                var expenseTotal = 0.0
                                for(item in result.expensegraph){
                                    expenseTotal += item.amount
                                }
                                val expanseGraphItem = LedgerGraph(
                                    amount  = expenseTotal.doubleUpto2place(),
                                    category = "Expense"
                                )
                                var incomeTotal = 0.0
                                for(item in result.incomegraph){
                                    incomeTotal += item.amount
                                }
                                val incomeGraphItem = LedgerGraph(
                                    amount  = incomeTotal.doubleUpto2place(),
                                    category = "Income"
                                )

                                DashboardChartCard(
                                    graphList = listOf(expanseGraphItem, incomeGraphItem)
                                )
                            }

                            /** Online Vs Cash **/
                            item{
                                Spacer(modifier = Modifier.height(10.dp))
                                TransactionDetailOnlineCashCard(
                                    title = "Income Mode",
                                    list = result.incomelist
                                )
                            }

                            item{
                                Spacer(modifier = Modifier.height(15.dp))
                                TransactionDetailCard(
                                    title = "Income",
                                    incomeList = result.incomegraph
                                )
                            }

                            item{
                                Spacer(modifier = Modifier.height(15.dp))
                                TransactionDetailCard(
                                    title = "Expense",
                                    incomeList = result.expensegraph
                                )
                            }

                            item{
                            }

                            // The unchecked cast assumes every pager item is a LedgerRecordItem.
                            // When the last loaded index is composed and the pager is neither
                            // finished nor loading, the next page is requested; with 20 items,
                            // composing index 19 triggers it.
                            items(ledgerRecordPagerState.items.size){ index ->
                                val item = ledgerRecordPagerState.items[index]
                                // Load the next page once the last loaded record is shown
                                if(index >= ledgerRecordPagerState.items.size -1 && !ledgerRecordPagerState.endReached
                                    && ! ledgerRecordPagerState.isLoading){
                                    viewModel.getNextPageItems()
                                }
                                TransSampleFilterItem(
                                    item = item as LedgerRecordItem
                                )
                                Spacer(modifier = Modifier.height(5.dp))
                            }
                            item {
                                // While a page is loading, the progress bar is shown as the last
                                // row of the list.
                                if(ledgerRecordPagerState.isLoading){
                                    FullScreenProgressbar()
                                }
                            }


                            item{
                                // An error containing "204" is treated as the end of the records,
                                // so no failure message is shown for it.
                                ledgerRecordPagerState.error?.let { error ->
                                    if(! error.contains("204"))
                                        onAPIFailed(callingfrom = error )
                                }
                            }
                        }
                    }
                }
                is Resource.Failure ->{
                    // A "204" failure is reported as an empty result for the filter rather than as
                    // an error to retry.
                    if(response.errorMsgBody.contains("204")){
                        onAPIFailed(callingfrom = "No data for selected Filter ", false)
                    }
                    else{
                        onAPIFailed(callingfrom = "Please Try Again)")
                    }
                }
                null -> {}
            }

            // Null means no PDF is pending; this state is read only while a filter is selected.
            viewModel.ledgerPDFByteInfo.collectAsState().value?.let{ response ->

                when(response){
                    Resource.Loading -> {
                        FullScreenProgressbar()
                    }
                    is Resource.Success ->{
                        response.result?.let{ result ->
                            val timeStamp  = System.currentTimeMillis().toString().substring(8)
                            GeneratePDFFromByte(result, "Ledger_Transaction_Report_$timeStamp.pdf")
                        }
                        // Clears the bytes after writing, so later recompositions do not see
                        // Success again and write the file a second time.
                        viewModel.resetPDFFilesByte()
                    }
                    is Resource.Failure->{
                        if(response.errorMsgBody.contains("204")){
                            onAPIFailed(callingfrom = "No data for PDF", false)
                        }
                        else {
                            onAPIFailed("Transaction Report(${response.errorCodeDescription}-${response.errorCode})")
                        }
                    }
                }

            }

        }
    }

    if(isFilterClicked){
        // On confirm, a date still equal to the default CustomDate() becomes null. Request dates
        // are built in year-month-date order, while label dates use date-month-year order and a
        // null date is dropped from the label.
        LedgerDashboardFilterPopup(
            headList = headList,
            onDismiss = { isFilterClicked = false },
            onConfirm = { selectedHead, fromDate, toDate, isIncomeB, isExpenseB, isPDFB ->
                isFilterCloseEnabled = true
                isFilterDataSelected = true
                isIncome = isIncomeB
                isExpense = isExpenseB
                isPDFClicked = isPDFB

                val dateWisefromDate = if(fromDate  != CustomDate()) {
                    "${fromDate?.year}-${fromDate?.month}-${fromDate?.date}"
                }else null
                val dateWisetoDate = if(toDate  != CustomDate()){
                    "${toDate?.year}-${toDate?.month}-${toDate?.date}"
                }else null

                val msgFromDate = if(fromDate?.date != null) "${fromDate?.date}-${fromDate?.month}-${fromDate.year}" else null
                val msgToDate = if(toDate?.date != null) "${toDate?.date}-${toDate?.month}-${toDate.year}" else null
                viewModel.resetPager()
                if(isPDFClicked){
                    // The PDF path requires a selected head and both dates, because each one is
                    // unwrapped with !!.
                    viewModel.getLedgerDashboardPDF(selectedHead!!.id, dateWisefromDate!!, dateWisetoDate!!)
                }
                else{
                    // The dashboard path passes null dates through as missing bounds. After either
                    // branch, the pager is reset and initialized, its first page is fetched and
                    // any old PDF bytes are cleared.
                    viewModel.getLedgerDashboardResult(selectedHead!!.id, dateWisefromDate, dateWisetoDate)
                }

                viewModel.initializePager()
                viewModel.getNextPageItems()
                viewModel.resetPDFFilesByte()

                filterMsg = generateMessage(
                    fromDate = msgFromDate,
                    toDate = msgToDate,
                    headItem = selectedHead!!.id
                )

            },
            isCallFromDashBoard = false
        )
    }
}

/**
 * Builds the filter label, treating null and "--" alike as a missing date. Both dates give "from
 * to"; a single date gives that date alone; with no dates, a head id above zero gives "Head Wise",
 * e.g. (null, null, 3). Anything else, including a head id of 0 or null, gives "As on Date".
 */
fun generateMessage(fromDate : String?, toDate : String?, headItem : Int?) : String{
    return if(fromDate != null && fromDate != "--" && toDate != null && toDate != "--"){
        "$fromDate to $toDate"
    }else if(fromDate != null && fromDate != "--"){
        fromDate
    }else if(toDate != null && toDate != "--"){
        toDate
    }else if(headItem != null && headItem > 0){
        "Head Wise"
    }else
        "As on Date"
}
