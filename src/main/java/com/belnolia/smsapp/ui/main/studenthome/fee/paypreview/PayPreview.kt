/*
 * Composes the payment preview screen from FeeViewModel flows. feePayInfo supplies the months,
 * balance and charge, and createPayTransaction supplies the state of the transaction request. The
 * gateway key id and the stored user info come from two further flows. Totals are summed while the
 * table is emitted, and the month and tax totals are kept in Ref holders so the confirm action can
 * read them later. When the request succeeds, the screen starts the gateway activity with extras
 * taken from the result and the pay info, resets the preview state and pops back.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee.paypreview

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.paymentgateway.razorpay.PaymentActivity
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place
import com.belnolia.smsapp.ui.main.adminhome.fee.payment.TableCell
import com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing
import kotlin.jvm.internal.Ref

/**
 * Preview of the online payment the student chose on the fee screen: the fee table of the ticked
 * months, the balance, the gateway charge and the total. Confirming creates the payment
 * transaction; its ids then go to PaymentActivity, which opens the gateway checkout and reports
 * the outcome back through UpdatePGTransactionStatus.
 */
@Composable
fun PayPreview(feeViewModel: FeeViewModel, navController: NavController) {
    val spacing = MaterialTheme.spacing
    val context = LocalContext.current
    // The dialog flag is remembered so it survives recomposition, and it starts closed each time
    // the screen is entered.
    val openPrePaymentDialog = remember { mutableStateOf(false) }
    // This is kept as a State rather than a delegated value, so PreparePaymentAction can be handed
    // the State itself and read its current value when clicked.
    val feePaymentInfo = feeViewModel.feePayInfo.collectAsState()
    val createPayTransaction by feeViewModel.createPayTransaction.collectAsState()
    val gatewayKeyId by feeViewModel._gatewayKeyId.collectAsState()
    // This is read only for the school name put into the payment intent, and only while it holds a
    // Success.
    val userInfo by feeViewModel.userInfoFromDataStore.collectAsState()

    // Leaving by back clears the payment payload, so the next visit starts from the fee screen's
    // new choice.
    BackHandler {
        // The payload is reset first, and only then is the screen popped.
        feeViewModel.resetPayPreviewDetails()
        navController.popBackStack()
    }

    AppTheme {
        // Filled while the fee table below is emitted; PreparePaymentAction reads them when the
        // payment is confirmed. They start at zero each time this content recomposes (opening the
        // confirmation recomposes it), so the table is not added twice.
        val totalMonthlyAmount = Ref.DoubleRef()
        val totalMonthlyTax = Ref.DoubleRef()
        // This plain local is rebuilt on every recomposition. Unlike the Ref totals, it also
        // includes the balance and the charge.
        var totalPayableAmount = 0.0

        // The column scrolls because the table grows with the number of months and fee rows.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(spacing.medium),
            horizontalAlignment = Alignment.Start
        ) {
            Divider(modifier = Modifier.padding(top = spacing.medium))
            Text(
                text = "Payment Preview",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
            Divider(modifier = Modifier.padding(bottom = spacing.medium))

            //Student Details
            val studentInfo = feePaymentInfo.value.studentinfo
            // studentinfo may be null, and then every field below falls back to an empty string,
            // so the class line reads just "-".
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(bottom = spacing.medium)
            ) {
                // Weights of 0.6 and 0.4 split the row, and the right-hand column aligns its text
                // to the end.
                Column(
                    modifier = Modifier.weight(0.6f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "Payments of :",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = studentInfo?.searchdata ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        text = "Mobile- ${studentInfo?.mobile ?: ""}",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                Column(
                    modifier = Modifier.weight(0.4f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "Admission No :",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                    )
                    Text(
                        text = studentInfo?.admissionno ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.End,
                    )
                    Text(
                        text = "${studentInfo?.classname ?: ""}-${studentInfo?.sectionname ?: ""}",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.End,
                    )
                }
            }

            //Fees List
            for (month in feePaymentInfo.value.month) {
                // Each month gets its own block: a title row, a header row, one row per fee entry,
                // then the month's amount and tax rows.
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    TableCell("Fee for - ${month.monthname}", 1f, true)
                }
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    // These weights fill 0.85 of the row. The summary rows below use 0.65 + 0.2,
                    // so their values line up under the Amount column.
                    TableCell("Category", 0.45f, true)
                    TableCell("Tax", 0.2f, true, TextAlign.End)
                    TableCell("Amount", 0.2f, true, TextAlign.End)
                }
                // Running sums for the current month only; they start again at zero for each
                // month.
                var monthTax = 0.0
                var monthAmount = 0.0
                // Row numbering starts at 1 again for each month.
                var index = 1
                for (feeData in month.feeinfo) {
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                        // take(1) gives the first character of the fee type name, or an empty
                        // string when the name is empty, instead of throwing.
                        TableCell(
                            "${index}. " + feeData.categoryname + " - (" +
                                    feeData.feetypename.take(1) + ")",
                            0.45f
                        )
                        TableCell("₹ " + feeData.taxamount, 0.2f, alignment = TextAlign.End)
                        // Discount rows show totalamount and normal rows show feeamount. No minus
                        // sign is shown, because the subtraction happens only in the sums.
                        TableCell(
                            "₹ " + if (feeData.isdiscountfee) feeData.totalamount else feeData.feeamount,
                            0.2f,
                            alignment = TextAlign.End
                        )
                    }
                    // Discount rows reduce the month's amount and tax.
                    monthTax += if (feeData.isdiscountfee) feeData.taxamount * -1 else feeData.taxamount
                    // For example, a fee of 1000.0 with tax 180.0 plus a discount with totalamount
                    // 100.0 and tax 18.0 give a monthAmount of 900.0 and a monthTax of 162.0.
                    monthAmount += if (feeData.isdiscountfee) feeData.totalamount * -1 else feeData.feeamount
                    index += 1
                }
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    TableCell("Amount", 0.65f, true, TextAlign.End)
                    TableCell("₹ $monthAmount", 0.2f, alignment = TextAlign.End)
                }
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    TableCell("Tax", 0.65f, true, TextAlign.End)
                    TableCell("₹ $monthTax", 0.2f, alignment = TextAlign.End)
                }
                // Each month's sums feed both the Ref totals read on confirmation and the
                // on-screen payable total.
                totalMonthlyTax.element += monthTax
                totalMonthlyAmount.element += monthAmount
                totalPayableAmount += monthTax + monthAmount
            }

            // The previous balance is shown and added only when it is positive.
            if (feePaymentInfo.value.prevBalance > 0) {
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    TableCell("Previous Balance Amount", 0.65f, true, TextAlign.End)
                    TableCell("₹ ${feePaymentInfo.value.prevBalance}", 0.2f, alignment = TextAlign.End)
                }
                totalPayableAmount += feePaymentInfo.value.prevBalance
            }
            // The transaction charge is likewise shown and added only when it is positive.
            if (feePaymentInfo.value.gatewaytransactioncharge > 0) {
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    TableCell("Transaction Charge", 0.65f, true, TextAlign.End)
                    TableCell(
                        "₹ ${feePaymentInfo.value.gatewaytransactioncharge}",
                        0.2f,
                        alignment = TextAlign.End
                    )
                }
                totalPayableAmount += feePaymentInfo.value.gatewaytransactioncharge
            }
            // Rounding happens once, after every part is added, so the button and the dialog show
            // the same two-place total.
            totalPayableAmount = formatDoubleUpto2place(totalPayableAmount)
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                TableCell("Total Payable Amount ", 0.65f, true, TextAlign.End)
                TableCell("₹ $totalPayableAmount", 0.2f, alignment = TextAlign.End)
            }

            // This button only opens the confirmation dialog; nothing is sent until the dialog's
            // confirm button is pressed.
            Button(
                onClick = { openPrePaymentDialog.value = true },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp)
            ) {
                Text(
                    text = "Pay  ₹ $totalPayableAmount",
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }

        if (openPrePaymentDialog.value) {
            // A tap outside, a back press and the Cancel button all close the dialog through a
            // ClosePrePaymentDialogAction on the same flag.
            AlertDialog(
                onDismissRequest = ClosePrePaymentDialogAction(openPrePaymentDialog),
                confirmButton = {
                    Button(
                        onClick = PreparePaymentAction(
                            feeViewModel,
                            feePaymentInfo,
                            totalMonthlyAmount,
                            totalMonthlyTax,
                            openPrePaymentDialog
                        ),
                        content = PayPreviewSingletons.payFeeButtonText
                    )
                },
                dismissButton = {
                    Button(
                        onClick = ClosePrePaymentDialogAction(openPrePaymentDialog),
                        content = PayPreviewSingletons.cancelButtonText
                    )
                },
                title = PayPreviewSingletons.confirmDialogTitle,
                text = {
                    Text(
                        text = "Total Amount - ₹ $totalPayableAmount",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            )
        }

        // Null means no transaction has been requested yet, so nothing more is drawn.
        createPayTransaction?.let {
            when (it) {
                is Resource.Failure -> onAPIFailed(it.errorMsgBody)
                Resource.Loading -> ProgressDialogNonCancelable()
                is Resource.Success -> {
                    // The transaction is handed to the gateway once; the preview is then left, so
                    // back from the payment result lands on the fee screen.
                    LaunchedEffect(it) {
                        // feePayInfo is read straight from the flow, so it holds the values
                        // current when the effect runs.
                        val payInfo = feeViewModel.feePayInfo.value
                        val intent = Intent(context, PaymentActivity::class.java).apply {
                            putExtra("gatewaykey", gatewayKeyId)
                            putExtra("gatewaytransactionid", it.result.gatewaytransactionid)
                            putExtra("apptransactionid", it.result.transactionid)
                            // The amount passed is payamount plus the gateway charge from the pay
                            // info, not the on-screen total.
                            putExtra("amount", payInfo.payamount + payInfo.gatewaytransactioncharge)
                            // When studentinfo is null, mobile and email are put as null extras.
                            putExtra("mobile", payInfo.studentinfo?.mobile)
                            putExtra("email", payInfo.studentinfo?.email)
                            putExtra(
                                "schoolname",
                                (userInfo as? Resource.Success)?.result?.schoolname ?: ""
                            )
                        }
                        // The activity starts before the reset and the pop, while the intent
                        // already holds every value it needs.
                        context.startActivity(intent)
                        feeViewModel.resetPayPreviewDetails()
                        navController.popBackStack()
                    }
                }
            }
        }
    }
}
