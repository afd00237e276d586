/*
 * Loads and shows the fee transactions of one student. On entering composition, a LaunchedEffect
 * runs FeeTransactionListLoadEffect, which asks FeeViewModel for the list of the student held in
 * feePayInfo. The screen then follows feeTransactionList: a progress bar while loading, a lazy
 * list with a header item and one item per transaction on success, and onAPIFailed on failure. The
 * student and school StateFlows are collected here and handed to the header item as State objects.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * All fee transactions of the student whose fee profile is open, under their totals, with the
 * account statement to print.
 */
@Composable
fun FeeTransactionListScreen(feeViewModel: FeeViewModel, navController: NavController) {
    // The context is used only by the header item.
    val context = LocalContext.current
    val feeTransactionList = feeViewModel.feeTransactionList.collectAsState()

    val studentName = feeViewModel.studentName.collectAsState()
    val className = feeViewModel.className.collectAsState()
    val sectionName = feeViewModel.sectionName.collectAsState()
    val schoolName = feeViewModel.schoolName.collectAsState()
    val schoolAddress = feeViewModel.schoolAddress.collectAsState()
    val schoolCity = feeViewModel.schoolCity.collectAsState()
    val schoolState = feeViewModel.schoolState.collectAsState()
    val schoolNo = feeViewModel.schoolNo.collectAsState()
    val schoolEmail = feeViewModel.schoolEmail.collectAsState()

    // The constant key loads the list once each time the screen enters composition.
    LaunchedEffect(key1 = "feeTransactionList", block = FeeTransactionListLoadEffect(feeViewModel))

    AppTheme {
        // The flow holds null until a load result arrives, and that case draws nothing.
        when (val response = feeTransactionList.value) {
            Resource.Loading -> {
                FullScreenProgressbar()
            }

            is Resource.Success -> {
                // The whole response goes to the header. Its nested lists are merged into one list
                // and sorted with TransactionIdComparator, so the items no longer group by class
                // or section; an empty class or section just adds nothing.
                val transactionInfo = response.result
                // A student's transactions come back under their own class and section.
                val transactions = transactionInfo.classlist
                    .flatMap { it.sectionlist }
                    .flatMap { it.transactionlist }
                    .sortedWith(TransactionIdComparator())
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    item {
                        // The header object is built and then invoked with this LazyItemScope, so
                        // it scrolls with the list as its first item.
                        FeeTransactionInfoHeaderItem(
                            transactionInfo, studentName, className, sectionName, schoolName,
                            schoolAddress, schoolCity, schoolState, schoolNo, schoolEmail, context
                        )(this)
                    }
                    // Items are addressed by index; each one builds a FeeTransactionInfoSampleItem
                    // over the full sorted list and invokes it with that index.
                    items(transactions.size) { index ->
                        FeeTransactionInfoSampleItem(transactions)(this, index)
                    }
                }
            }

            is Resource.Failure -> {
                // A 204 in the body means the student has paid nothing yet.
                if (response.errorMsgBody.contains("204")) {
                    // The 204 case passes false as the second argument, while other failures leave
                    // onAPIFailed's default in place.
                    onAPIFailed("No fee transaction yet", false)
                } else {
                    // This message reads like "Fee Transaction(description-code)".
                    onAPIFailed("Fee Transaction(${response.errorCodeDescription}-${response.errorCode})")
                }
            }

            null -> {}
        }
    }
}
