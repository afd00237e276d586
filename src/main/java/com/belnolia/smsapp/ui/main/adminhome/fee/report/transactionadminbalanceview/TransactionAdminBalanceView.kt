package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource.Failure
import com.belnolia.smsapp.data.Resource.Loading
import com.belnolia.smsapp.data.Resource.Success
import com.belnolia.smsapp.data.models.feebareport.FeeBAReportItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.GeneratePDFFromByte
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FiltersData
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Balance report: students with fee still to pay, for the class and section picked in the filter
 * (all classes at first), and the same report as a PDF from the filter dialog.
 */
@Composable
fun TransactionAdminBalanceView(feeReportViewModel: FeeReportViewModel, navController: NavController) {
    // The constant key makes this load run once when the screen enters composition: every class,
    // every section, EWS or not, the current month included.
    LaunchedEffect(key1 = "oninitloadbareport",
        block = {
            feeReportViewModel.getFeeBAReportList("", "", false, 0)
        })

    AppTheme {
        val feeBAReportListResponse = feeReportViewModel.feeBAReportList.collectAsState(initial = null)
        val reportPDFByteResponse = feeReportViewModel.reportPDFByteInfo.collectAsState(initial = null)

        val isFilterClick = remember { mutableStateOf(false) }
        val isAllView = remember { mutableStateOf(false) }
        val filterSelectionData = remember {
            mutableStateOf(FiltersData(" ", " ", "     ", " ", "      ", " "))
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                AdminBalanceConstraintLayout(isFilterClick, feeReportViewModel, filterSelectionData, isAllView)
            }

            Column(modifier = Modifier.padding(top = 5.dp)) {

                // The list result and the PDF result are handled independently, as on the detail
                // report.
                when (val response = feeBAReportListResponse.value) {
                    Loading -> {
                        FullScreenProgressbar()
                    }
                    is Success -> {
                        // With "All Student's" off, only students who still owe something are listed.
                        val students = if (isAllView.value) response.result else response.result.filter { it.balanceamount > 0 }
                        feeBAReportList(students, feeReportViewModel, navController)
                    }
                    is Failure -> {
                        if (response.errorMsgBody.contains("204")) {
                            onAPIFailed("No data for balance report", false)
                        } else {
                            onAPIFailed("Balance Report(" + response.errorCodeDescription + "-" + response.errorCode + ")")
                        }
                    }
                    else -> {}
                }

                when (val response = reportPDFByteResponse.value) {
                    Loading -> {
                        FullScreenProgressbar()
                    }
                    is Success -> {
                        GeneratePDFFromByte(response.result, "Fee_Balance_Report_" + System.currentTimeMillis().toString().substring(8) + ".pdf")
                        // Cleared during composition, so the same bytes are not saved again on the
                        // next recomposition.
                        feeReportViewModel.resetBAPDFByte()
                    }
                    is Failure -> {
                        if (response.errorMsgBody.contains("204")) {
                            onAPIFailed("No data for PDF", false)
                        } else {
                            onAPIFailed("Balance Report(" + response.errorCodeDescription + "-" + response.errorCode + ")")
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}

@Composable
fun feeBAReportList(
    students: List<FeeBAReportItem>,
    viewModel: FeeReportViewModel,
    navController: NavController
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(students) { item ->
            with(BalanceReportItemContent(viewModel, item, navController)) { Content() }
        }
        item(content = ComposableSingletonsTransactionAdminBalanceViewKt.bottomSpacerItem)
    }
}
