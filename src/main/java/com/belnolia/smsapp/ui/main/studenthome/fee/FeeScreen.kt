/*
 * Shows a student's fee details, built from two view-model flows. FeeScreen waits for the fee
 * preview and passes a successful result to feeInfoList. feeInfoList keeps a sorted copy of the
 * months in remembered Compose state. Month rows write a new list back through a callback, so the
 * payment section and the rows recompose together. The receipt flow shows a blocking dialog while
 * loading and, on success, turns the returned bytes into a PDF file. calculateTransactionCharge
 * works out the gateway fee added on top of a payable amount.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.fee.PaymentGatewayInfo
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.GeneratePDFFromByte
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun FeeScreen(
    viewModel: FeeViewModel,
    navController: NavController
) {
    val context = LocalContext.current
    // With a null initial value nothing is drawn until the flow emits its first Resource.
    val feeAllStudentInfo = viewModel.feeAllStudentInfo.collectAsState(initial = null)
    AppTheme {
        feeAllStudentInfo.value?.let {
            when (it) {
                is Resource.Failure -> onAPIFailed("Fee Data", false)
                Resource.Loading -> FullScreenProgressbar()
                is Resource.Success -> {
                    feeInfoList(it.result, viewModel, "name", navController)
                }
            }
        }
    }
}

@Composable
fun feeInfoList(
    feeInfo: FeePreview,
    viewModel: FeeViewModel,
    studentName: String,
    navController: NavController
) {
    // Unpaid months are listed first
    var feeInfoMonths by remember { mutableStateOf(feeInfo.month.sortedBy { it.isfeepaid }) }

    val feeReceiptPDFByteInfo = viewModel.feeReceiptPDFByteInfo.collectAsState(initial = null)
    val context = LocalContext.current
    feeReceiptPDFByteInfo.value?.let {
        when (it) {
            is Resource.Failure -> onAPIFailed("Fee Receipt" + it.errorMsgBody, false)
            Resource.Loading -> ProgressDialogNonCancelable()
            is Resource.Success -> {
                // A Success with a null result draws nothing. The file name keeps the millisecond
                // clock from its ninth digit on, so 1700000000123 gives Fee_Receipt_00123.pdf.
                it.result?.let { pdfByte ->
                    GeneratePDFFromByte(pdfByte,
                        "Fee_Receipt_${
                            System.currentTimeMillis().toString().substring(8)
                        }.pdf")
                }
            }
        }
    }

    val spacing = MaterialTheme.spacing
    LazyColumn {
        item { Header() }
        item {
            feeInfoListHeader(
                spacing,
                feeInfo
            ) {}
        }
        // The payment section appears only when at least one month is both checked for payment and
        // still unpaid.
        if (feeInfoMonths.filter { it.monthCheckedForPayment && !it.isfeepaid }
                .isNotEmpty()) {
            item {
                feeInfoListPaymentSection(
                    spacing,
                    feeInfo,
                    feeInfoMonths,
                    viewModel,
                    navController
                )
            }
        }
        // A zero or negative previous-session balance hides this row.
        if (feeInfo.prevsessionbal > 0) {
            item { feeInfoListPrevSessionBalance(spacing, feeInfo) }
        }
        // Each row gets the whole list plus its index. It replaces the remembered list through
        // updateFeeInfoMonths, which recomposes every section that reads it.
        items(feeInfoMonths.size) { index ->
            feeInfoListMonthItem(
                feeInfoMonths = feeInfoMonths,
                feeInfo,
                viewModel,
                monthListIndex = index,
                updateFeeInfoMonths = { feeInfoMonths = it }
            )
        }
    }


}

internal fun calculateTransactionCharge(
    paymentGateway: PaymentGatewayInfo?,
    totalAmountToBePaid : Double,
) : Double {

    // A null gateway, a disabled gateway, or charges not borne by the customer all fall through to
    // 0.0.
    if (paymentGateway?.ispaygatewayenable == true) {
        if (paymentGateway.istranschargefromcustomer){
            val chargePercentage = paymentGateway.transchargeinpercentage ?: 0.0
            val taxPercentage = paymentGateway.transtaxinpercentage ?: 0.0
            val amountAsFixed = paymentGateway.othertranschargeasfixamount ?: 0.0

            // A missing rate counts as 0. For example, 1000 at 2% with 18% tax and 5 fixed gives
            // charge 20, tax 3.6 and a total of 28.6.
            val chargeAmount = ((chargePercentage / 100) * totalAmountToBePaid)
            val taxOnAmount = ((taxPercentage / 100) * chargeAmount)
            return formatDoubleUpto2place(chargeAmount + taxOnAmount + amountAsFixed)
        }
    }


    return 0.0
}
