/*
 * Compose UI for collecting a student's other fee. The admin lists item names with amounts, picks
 * cash or online, confirms, and can print a receipt once the payment succeeds. OtherFeeScreen
 * reads student and balance values from the shared FeeViewModel and hands them to
 * otherFeeListContent inside a LazyColumn, and it turns a successful receipt download into a PDF
 * file. MainScreenFees rebuilds the item list and running total on each recomposition from per-row
 * state, writes them into viewModel.feePayInfo and only then calls payFee(). The payFee result
 * then picks between error text, a spinner and the success dialog. getAmount is the numeric entry
 * field each row uses, and it reports its parsed value back through a callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feepreview.OtherItem
import com.belnolia.smsapp.data.models.feepreview.OtherItemsInfo
import com.belnolia.smsapp.ui.common.GeneratePDFFromByte
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.common.ConfirmationDialog
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing
import org.json.JSONObject

@Composable
fun OtherFeeScreen(
    viewModel: FeeViewModel,
    navController: NavController
) {
    // These are kept as State holders rather than unwrapped with by, so the list content receives
    // the holders and reads their current values itself.
    val otherFeePayItems = viewModel.otherFeePayItems.collectAsState()

    val studentName = viewModel.studentName.collectAsState()
    val className = viewModel.className.collectAsState()
    val sectionName = viewModel.sectionName.collectAsState()
    val othrLastPaidAmount = viewModel.othrLastPaidAmount.collectAsState()
    val othrBalAmount = viewModel.othrBalAmount.collectAsState()
    val schoolAdmno = viewModel.schoolAdmno.collectAsState()
    val offlineFeeAccountNo = viewModel.offlineFeeAccountNo.collectAsState()

    // Delegated with by, so this composable recomposes whenever the receipt download state
    // changes; null means no receipt has been requested and nothing is drawn.
    val otherFeeReceiptPDFByteInfo by viewModel.feeReceiptPDFByteInfo.collectAsState()
    otherFeeReceiptPDFByteInfo?.let {
        when (it) {
            is Resource.Failure -> onAPIFailed("Fee Receipt", false)
            Resource.Loading -> ProgressDialogNonCancelable()
            is Resource.Success -> {
                // A Success carrying a null result draws nothing, so only non-null bytes reach the
                // PDF writer.
                it.result?.let { otherFeeReceiptPDFByteData ->
                    val currentDateInMillis: String = System.currentTimeMillis().toString()
                    // substring(8) keeps only the characters after the first eight digits of the
                    // millisecond count, e.g. "1234567890123" gives "Fee_Receipt_90123.pdf".
                    val fileName = "Fee_Receipt_${currentDateInMillis.substring(8)}.pdf"
                    GeneratePDFFromByte(
                        otherFeeReceiptPDFByteData,
                        fileName
                    )
                }
            }
            else -> {}
        }
    }
    AppTheme {
        LazyColumn {
            // Called inside the LazyColumn's list scope, so the student details and payable items
            // are emitted as lazy list entries; the view model and NavController are passed along
            // so those entries can act on them.
            otherFeeListContent(
                otherFeePayItems = otherFeePayItems,
                studentName = studentName,
                className = className,
                sectionName = sectionName,
                othrLastPaidAmount = othrLastPaidAmount,
                othrBalAmount = othrBalAmount,
                navController = navController,
                schoolAdmno = schoolAdmno,
                offlineAccountNo = offlineFeeAccountNo,
                viewModel = viewModel
            )
        }
    }
}

@Composable
fun TopCardOtherFee() {
    val spacing = MaterialTheme.spacing
    // The year label is a fixed string here, not a value read from the view model.
    val educationalYear = "2023-24"

    // The material (non-3) Card is written out in full because the simple name Card is imported
    // from material3 in this file.
    androidx.compose.material.Card(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        ConstraintLayout(
            modifier = Modifier
                .background(Color(0xFFFEFEFE))
        ) {
            topCardOtherFeeLayout(
                spacing,
                educationalYear
            )
        }
    }
}

@Composable
fun MainScreenFees(
    viewModel: FeeViewModel, onProceedClicked: (List<CollectFeeData>) -> Unit,
    navController: NavController
) {
    // Passed to PrintOtherFeeReceipt after a successful payment.
    val context =
        LocalContext.current

    var studentName = viewModel.studentName.collectAsState()
    var className = viewModel.className.collectAsState()
    var sectionName = viewModel.sectionName.collectAsState()
    val schoolAdmno = viewModel.schoolAdmno.collectAsState()
    val contactNo = viewModel.contactNo.collectAsState()
    val schoolName = viewModel.schoolName.collectAsState()
    val schoolAddress = viewModel.schoolAddress.collectAsState()
    val schoolCity = viewModel.schoolCity.collectAsState()
    val schoolState = viewModel.schoolState.collectAsState()
    val schoolNo = viewModel.schoolNo.collectAsState()
    val schoolEmail = viewModel.schoolEmail.collectAsState()

    val activity = LocalOnBackPressedDispatcherOwner.current
    val backDispatcher = activity?.onBackPressedDispatcher

    // The pre-payment flag opens the confirm dialog; the post-payment flag gates the success
    // dialog. Both survive recomposition through remember.
    val openPrePaymnetDialog = remember { mutableStateOf(false) }
    val openPostPaymnetDialog = remember { mutableStateOf(false) }

    val payFee = viewModel.payFee.collectAsState()

    // Cash is the default remark; it is restored whenever the checkbox is toggled and on every
    // composition while online mode is off.
    var transactionRemark by remember { mutableStateOf("Paid by Cash") }
    val spacing = MaterialTheme.spacing

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
    ) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {

            // Starts at one so a single empty row is shown; the add icon only ever raises it.
            val itemCount = remember {
                mutableStateOf(1)
            }

            // These are plain locals, not remembered, so they are rebuilt from scratch on every
            // recomposition of this Column and filled while the rows below compose. Everything
            // after the rows, such as the Proceed button, the confirm dialog and the success
            // dialog, therefore reads the totals of the current rows.
            val itemList = ArrayList<Any>()
            val itemListDetails = ArrayList<OtherItemsInfo>()
            var total = 0.0

            Spacer(modifier = Modifier.height(5.dp))
            Row(modifier = Modifier.fillMaxWidth(0.95f)) {
                Text(text = "Collect other Fee", modifier = Modifier.weight(1f),fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium)
                Box(modifier = Modifier
                    .wrapContentHeight()
                    .weight(0.2f)){
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = "",
                        modifier = Modifier
                            .height(30.dp)
                            .width(30.dp)
                            .clip(CircleShape)
                            .align(Alignment.CenterEnd)
                            .background(Color.White)
                            .clickable {
                                // Raising the count recomposes the repeat block with one more row;
                                // earlier rows keep their remembered name and amount because they
                                // sit at the same positions.
                                itemCount.value += 1
                            }
                    )
                }
            }
            Divider(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp))
            Spacer(modifier = Modifier.height(5.dp))
            Box(modifier = Modifier.fillMaxWidth(0.94f), contentAlignment = Alignment.Center){
                Text(text = "Item Name", modifier = Modifier.align(Alignment.TopStart),fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium)
                Text(text = "Item Amount", modifier = Modifier.align(Alignment.TopEnd),fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium)
            }
            Divider(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp))

            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Each row's remembered state is tied to its position in this repeat, so row state
                // is kept per index across recompositions.
                repeat(itemCount.value) { index ->
                    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                        // Per-row values; the amount stays 0.0 until the row's amount field is
                        // first edited.
                        val itemAmountValue = remember { mutableStateOf(0.0)}
                        val itemName = remember { mutableStateOf("")}
                        Row(
                            modifier = Modifier.fillMaxWidth(0.95f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Text(text = "${index + 1}.", modifier = Modifier.weight(0.08f))
                            TextField(
                                value = itemName.value,
                                onValueChange = {
                                    itemName.value = it
                                },
                                modifier = Modifier.weight(0.62f),
                                placeholder = { Text(text = "Item Name") },
                                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color(0xFFDBE2EA))
                            )
                            Box(
                                modifier = Modifier.weight(0.3f)
                            ) {
                                // getAmount holds its own text state and pushes each parsed value
                                // up through this callback, which is the only way the row learns
                                // its amount.
                                getAmount(
                                    onAmountSet = { amount ->
                                        itemAmountValue.value = amount
                                    },
                                )
                            }
                        }
                        // Every row is added, including ones with an empty name or zero amount.
                        // With rows of 150.0 and 50.5 the total becomes 200.5 and the list holds
                        // two entries, and a third untouched row would add a 0.0 entry.
                        total += itemAmountValue.value
                        itemListDetails.add(OtherItemsInfo(itemAmountValue.value, itemName.value))
                    }
                    Divider(modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp))
                }
            }
            // false means cash. At confirmation this becomes paymode 1, and true becomes paymode
            // 2.
            val paymentMode = remember { mutableStateOf(false) }
            Spacer(modifier = Modifier.height(5.dp))
            // Tapping anywhere on the row flips the mode, but only the checkbox callback also
            // resets the remark.
            Row(modifier = Modifier
                .clickable { paymentMode.value = !paymentMode.value }
                .fillMaxWidth(0.95f),
                verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Payment Mode Online ?",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Resetting the remark on each toggle means switching to online starts from the
                // cash default text, which the user can then overwrite.
                Checkbox(checked = paymentMode.value, onCheckedChange = {
                    paymentMode.value = it
                    transactionRemark = "Paid by Cash"
                }, modifier = Modifier.weight(0.1f))
            }

            Divider(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp))
            Spacer(modifier = Modifier.height(5.dp))

            if(paymentMode.value){
                TextField(value = transactionRemark, onValueChange = { transactionRemark = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = "Transaction Remark") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                    colors = TextFieldDefaults.textFieldColors(backgroundColor = Color(0xFFDBE2EA)))
            }else
                // Cash payments always carry the default remark
                transactionRemark = "Paid by Cash"

            Spacer(modifier = Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Stays null until a payment is attempted, so nothing is shown in this row before
                // the first confirm.
                payFee.value?.let { feePaymentStatus ->
                    when (feePaymentStatus) {
                        is Resource.Failure -> {
                            // JSONObject throws on a body that is not JSON or lacks "details", and
                            // the catch falls back to a general message in that case.
                            val errorMsg = try {
                                // The error body is expected to be JSON with a "details" string,
                                // which is shown as is.
                                val error = feePaymentStatus.errorMsgBody
                                JSONObject(error).getString("details")
                            } catch (e: Exception) {
                                "Payment failed"
                            }
                            Text(text = errorMsg, color = MaterialTheme.colorScheme.error)

                        }
                        Resource.Loading -> {
                            // fillMaxSize centres the spinner in the space this Row gives it.
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator(Modifier.align(Alignment.Center))
                            }
                        }
                        is Resource.Success -> {
                            // The flag is set to true on every composition while the result is
                            // Success, so the dialog stays up until onDismiss resets the pay info
                            // and pops the screen. PrintOtherFeeReceipt is called while composing,
                            // and its return value is what onPrint receives. The remark is wrapped
                            // in a fresh, unremembered state holding the current text. The amount
                            // shown is the total recomputed from the rows at this composition.
                            openPostPaymnetDialog.value = true
                            if (openPostPaymnetDialog.value)
                                ConfirmationDialog(
                                    details = "Dear ${studentName.value}" +
                                            " \nYour payment is successfully for amount of ₹ $total",
                                    generatedIdInfo ="Your Fee Receipt No : "+  feePaymentStatus.result.receiptno,
                                    onDismiss = {
                                        viewModel.resetPayInfo()
                                        openPostPaymnetDialog.value = false
                                        navController.popBackStack()
                                    },
                                    onPrint = PrintOtherFeeReceipt(
                                        itemListDetails,
                                        studentName,
                                        className,
                                        sectionName,
                                        schoolName, schoolAddress, schoolCity, schoolState, schoolNo, schoolEmail,
                                        feePaymentStatus,
                                        total,
                                        context,
                                        mutableStateOf(transactionRemark)
                                    ),
                                    onWhatsapp = {},
                                    showCloseButton = true,
                                    showPrintButton = true,
                                    showWhatsAppButton = false
                                )
                        }
                        else -> {}
                    }
                }
            }
            // Only opens the confirm dialog; the payment itself is sent from that dialog's Confirm
            // button.
            Button(onClick = {
                openPrePaymnetDialog.value=true
            },
                enabled = total > 0.0 && itemListDetails.isNotEmpty()
                ) {
                // The label shows the same total that would be sent.
                Text(text = "Proceed ₹ $total")
            }
            Spacer(modifier = Modifier.height(5.dp))
            // Confirm writes the items, amounts, pay mode and remark into the object held by
            // viewModel.feePayInfo by mutating its fields in place, and only then calls payFee(),
            // so payFee must run after those assignments to send the current values. The items go
            // as one OtherItem whose transactionamount and the pay and final amounts all equal the
            // total.
            if(openPrePaymnetDialog.value){
                // Confirm sends the typed items as one other-fee payment; Cancel and an outside
                // tap only close the dialog. It shows the current total and remark.
                AlertDialog(onDismissRequest = {
                                               openPrePaymnetDialog.value = false
                }, confirmButton = {
                    TextButton(onClick = {
                        openPrePaymnetDialog.value = false
                        viewModel.feePayInfo.value.otheritems =
                            listOf(OtherItem(transactionamount = total, otheritemsinfo = itemListDetails))
                        viewModel.feePayInfo.value.payamount = total
                        viewModel.feePayInfo.value.finalamount = total
                        viewModel.feePayInfo.value.paymode = if (paymentMode.value) 2 else 1
                        viewModel.feePayInfo.value.transactionremarks = transactionRemark
                        viewModel.payFee()
                    }) {
                        Text(text = "Confirm")
                    }
                }, dismissButton = {
                    TextButton(onClick = { openPrePaymnetDialog.value = false }) {
                        Text(text = "Cancel")
                    }
                }, title = {
                    Text(text = "Confirm Payment")
                }, text = {
                    Text(text = "Amount : ₹ $total\n$transactionRemark")
                })
            }
        }
    }

}

/**
 * The field shows amount.value.toString(), so it starts as "0.0". An edit that does not parse as a
 * Double leaves the stored value unchanged, and an empty edit is also ignored. Each edit still
 * reports the stored value through onAmountSet. For example, typing "1e3" stores 1000.0 and the
 * field then shows "1000.0", while typing "abc" keeps the previous amount.
 */
@Composable
fun getAmount(onAmountSet: (Double) -> Unit) {
    val amount = remember { mutableStateOf(0.0) }

    TextField(
        value = amount.value.toString(),
        onValueChange = {
            if (it.length > 0) {
                it.toDoubleOrNull()?.let { parsed -> amount.value = parsed }
            }
            onAmountSet(amount.value)
        },
        label = { Text(text = "Amount") },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done, keyboardType = KeyboardType.Number),
        colors = TextFieldDefaults.textFieldColors(backgroundColor = Color(0xFFDBE2EA)),
        modifier = Modifier
    )
}
