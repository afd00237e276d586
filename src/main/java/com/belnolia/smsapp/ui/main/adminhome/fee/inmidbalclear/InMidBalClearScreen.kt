/*
 * A Compose screen that takes part or all of a student's previous fee balance as a payment and
 * submits it through FeeViewModel. School and student details and the balance come from the view
 * model's state flows and are shown as a header and a small table. The amount field writes the
 * typed value into feePayInfo and payAmount and then calls validateFeeDetails, whose
 * areInputsValid result enables the Pay button. That button only opens a confirmation AlertDialog.
 * Its confirm handler calls payInMidBalFee, and the Resource emitted on payInMidBalFee then shows
 * a progress dialog, a failure toast, or a success dialog that resets the pay info and navigates
 * back.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.inmidbalclear

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.main.adminhome.common.ConfirmationDialog
import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.payment.TableCell
import com.belnolia.smsapp.ui.theme.spacing
import org.json.JSONObject

/**
 * Needs a FeeViewModel that already holds feePayInfo for one student. navController is used only
 * after a successful payment, to leave the screen.
 */
@Composable
fun InMidBalClearScreen(feeViewModel: FeeViewModel, navController: NavController) {

    val spacing = MaterialTheme.spacing
    // Used to show the toasts for failure and for an amount that is too large.
    val context = LocalContext.current
    // openDialog shows the pre-payment confirmation AlertDialog. openConfirmDialog gates the
    // success dialog after the server accepts the payment.
    val openDialog = remember { mutableStateOf(false) }
    val openConfirmDialog = remember { mutableStateOf(false) }
    // This may be null when no dispatcher owner is provided, so the back-press fallback below is a
    // safe call.
    val dispatchers = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Turns true or false only through validateFeeDetails, which is called after every amount edit
    // and after submitting; it drives the Pay button's enabled state.
    val validInput = feeViewModel.areInputsValid.collectAsState()
    // prevBalance from this value fills the table, sets the upper limit for the typed amount, and
    // feeds the confirmation dialog's arithmetic.
    val feePaymentInfo = feeViewModel.feePayInfo.collectAsState()
    // Null until a payment is attempted; the Resource held here picks which of the loading,
    // failure or success views is drawn below.
    val payInMidFeeValue = feeViewModel.payInMidBalFee.collectAsState()

    val studName = feeViewModel.studentName.collectAsState()
    val className = feeViewModel.className.collectAsState()
    val sections = feeViewModel.sectionName.collectAsState()
    val schoolAdmNo = feeViewModel.schoolAdmno.collectAsState()
    val contactNo = feeViewModel.contactNo.collectAsState()
    val schoolname = feeViewModel.schoolName.collectAsState()
    val schoolAddress = feeViewModel.schoolAddress.collectAsState()
    val schoolCity = feeViewModel.schoolCity.collectAsState()
    val schoolState = feeViewModel.schoolState.collectAsState()
    val schoolContactNo = feeViewModel.schoolNo.collectAsState()
    val schoolEmail = feeViewModel.schoolEmail.collectAsState()

    // The pay amount exactly as typed. It starts as "0.0", becomes "" when the field is cleared,
    // and is shown in both the confirmation and the success text.
    var action by remember { mutableStateOf("0.0") }
    var spareAmt by remember { mutableStateOf("0.0") }
    // Recomputed on each accepted amount edit through payButtonTextInfo, so the label shows what
    // will remain.
    var payBtnText by remember { mutableStateOf("Pay Fee") }
    var spareFeeCheckedStatus by remember { mutableStateOf(false) }

    // false means cash and true means online. The confirm handler maps it to paymode 1 or 2.
    var payOption by remember { mutableStateOf(false) }
    var remarks by remember { mutableStateOf("Paid by Cash") }

    val coroutineScope = rememberCoroutineScope()

    // The column scrolls vertically, so the table, remarks, amount field and button stay reachable
    // on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {

        //***************************************Screen Header Details Section*************************************************
        Text(
            text = "${schoolname.value}",
            modifier= Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = "${schoolAddress.value}",
            modifier= Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // City and state share one centred line, separated by a comma.
        Text(
            text = "${schoolCity.value}"+", ${schoolState.value}",
            modifier= Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = "${schoolContactNo.value}",
            modifier= Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        // This divider and the one after the title frame the "Payment Preview" heading.
        Divider(
            modifier = Modifier
                .padding(top = spacing.medium)
        )
        Text(
            text = "Payment Preview",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Divider(
            modifier = Modifier
                .padding(bottom = spacing.medium)
        )
        //****************************************************************************************************************

        //***************************************Student Details Section*********************************************************
        Row(modifier = Modifier.padding(bottom = spacing.medium)){
            // Student name and mobile take 0.6 of the row width; admission number and class take
            // the other 0.4, right-aligned.
            Column(modifier = Modifier.weight(0.6f)){
                Text(
                    text = "Payments of :",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                androidx.compose.material.Text(
                    text = "${studName.value}",
                    modifier= Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = "Mobile- ${contactNo.value}",
                    modifier= Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Column(modifier = Modifier.weight(0.4f)){
                Text(
                    text = "Admission No :",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
                androidx.compose.material.Text(
                    text = "${schoolAdmNo.value}",
                    modifier= Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Class and section are joined with a hyphen.
                Text(
                    text = "${className.value}" + "-" + "${sections.value}",
                    modifier= Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        //****************************************************************************************************************

        //**************************************Fee Details Section**************************************************************

        // Table Header
        Row(modifier = Modifier){
            // The boolean argument is true on header and total-label cells and false on plain
            // value cells, here and in the rows below.
            TableCell(text = "Balance Payment",1f,true)
        }
        Row(modifier = Modifier){
            // Column weights sum to 0.85 (0.45 + 0.2 + 0.2). The total row uses 0.65 + 0.2, so its
            // amount cell lines up under the Amount column.
            TableCell(text = "Category",0.45f,true)
            TableCell(text = "Tax",0.2f,true,TextAlign.End)
            TableCell(text = "Amount",0.2f,true,TextAlign.End)
        }
        //Table Mid-section
        Row(modifier = Modifier){
            TableCell(text = "1. Previous Balance",0.45f,false)
            // The tax cell always shows the text of 0.0.
            TableCell(text = 0.0.toString(),0.2f,false,TextAlign.End)
            // The only line item is the previous balance, prefixed with the rupee sign.
            TableCell(text = "\u20b9 "+feePaymentInfo.value.prevBalance,0.2f,false,TextAlign.End)
        }

        // Total payable Amount
        Row(modifier = Modifier){
            // The 0.65 weight spans the category and tax columns, so the label sits just left of
            // the amount.
            TableCell(text = "Total Payable Amount ",0.65f, true,TextAlign.End)
            TableCell(text = "\u20b9 "+feePaymentInfo.value.prevBalance,0.2f,false,TextAlign.End)
        }

        //****************************************************************************************************************

        //************************************Payable Amount SUBMITTED Dialog*******************************************************
        Row(modifier = Modifier){
            // A null result draws nothing in this row.
            payInMidFeeValue.value?.let { result->
                when(result){
                    is Resource.Loading -> {// Show Progress Bar
                        // Shown for as long as the submit request is in Loading state.
                        com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable()
                    }
                    is Resource.Failure ->{
                        // An error body that is not JSON, or has no "details" key, throws inside
                        // the try, and a general failure message is shown instead.
                        LaunchedEffect(result) {
                            // LaunchedEffect is keyed on the failure result, so the toast fires
                            // once for each new failure and not on every recomposition. For
                            // example, a body of {"details":"X"} shows X.
                            val msg = result.errorMsgBody
                            try {
                                val errorMsgJson = JSONObject(msg)
                                Toast.makeText(context, errorMsgJson.getString("details"), Toast.LENGTH_SHORT).show()
                            } catch (e: Exception) {
                                // Covers any exception from parsing or from a missing "details"
                                // key.
                                Toast.makeText(context, "Payment failed", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    is Resource.Success ->
                    {   openConfirmDialog.value = true
                        // The flag is set to true just above, so this dialog appears whenever the
                        // result is Success. Its confirm handler resets the pay info, clears the
                        // flag, and pops the nav back stack, or triggers back press if nothing was popped.
                        if (openConfirmDialog.value) {
                            // The message uses action, the amount the user typed, and the receipt
                            // number from the Success payload.
                            ConfirmationDialog(
                                details = "Dear ${studName.value} \nYour fee submitted successfully for amount of \u20b9 $action",
                                generatedIdInfo = "Your Fee Receipt No : ${result.result.receiptno}",
                                onDismiss = {
                                    feeViewModel.resetPayInfo()
                                    openConfirmDialog.value = false
                                    if (!navController.popBackStack()) {
                                        // Used only when popBackStack returns false, meaning
                                        // nothing was left to pop.
                                        dispatchers?.onBackPressed()
                                    }
                                },
                                {}, {}, true, false, false
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
        //**********************************************************************************************************************

        //*****************************Remarks Section********************************************************************
        Row(modifier = Modifier){
            // A fixed 45 dp bordered strip that holds the payment-mode checkbox.
            Box(modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.outline)
                .height(45.dp)
                .weight(1f)
                .padding(spacing.small)
                .fillMaxWidth(),
                contentAlignment = Alignment.Center){
                Row(modifier = Modifier) {
                    Row(modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start) {
                        // Label for the checkbox that follows.
                        Text(
                            text = "Payment Online",
                            modifier = Modifier.padding(top = 5.dp),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // Switches between cash and online payment mode
                        Checkbox(checked = payOption,
                            onCheckedChange = {payOption = it
                                if (!payOption) {
                                    // Unchecked means cash: paymode 1 and a cash remark are
                                    // written straight into the current feePayInfo object.
                                    remarks = "Paid By Cash"
                                    feeViewModel.feePayInfo.value.transactionremarks = remarks
                                    feeViewModel.feePayInfo.value.paymode = 1
                                }else{
                                    // Checked means online: paymode 2, and the remark is reset to
                                    // the online default, replacing any earlier typed text.
                                    remarks = "Paid By Online"
                                    feeViewModel.feePayInfo.value.transactionremarks = remarks
                                    feeViewModel.feePayInfo.value.paymode = 2
                                }
                            },
                            modifier = Modifier
                        )
                    }
                }
            }
        }
        // The remarks field appears only in online mode. In cash mode the remark stays at the
        // value set by the checkbox or the default.
        if (payOption){
            Row(modifier = Modifier){
                Box(modifier = Modifier
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .height(90.dp)
                    .weight(1f)
                    .padding(spacing.small),
                    contentAlignment = Alignment.CenterStart){
                    // Each edit updates both the local remarks, which the confirmation dialog
                    // shows, and feePayInfo's transactionremarks, which is sent with the payment.
                    TextField(
                        value = remarks,
                        onValueChange = {
                            remarks = it
                            feeViewModel.feePayInfo.value.transactionremarks = it
                        },
                        textStyle = TextStyle.Default.copy(fontSize = 22.sp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(androidx.compose.material.MaterialTheme.colors.background, RectangleShape)
                            .align(Alignment.Center),
                        label = { Text("Payment Remarks") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        maxLines = 1
                    )
                }
            }
        }

        //********************************Amount Input & Amount validation***********************************************************
        Row(modifier = Modifier){
            Box(modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.outline)
                .height(90.dp)
                .weight(1f)
                .padding(spacing.small),
                contentAlignment = Alignment.CenterStart){
                // Edits that are not numbers or that exceed the balance are rejected by not
                // updating action. Because the field is bound to action, the visible text stays at
                // its previous value.
                TextField(
                    value = action,
                    onValueChange = {
                        if (it.length > 0) {
                            // Ignore text that is not a number yet, such as a lone "."
                            if (it.toDoubleOrNull() == null) return@TextField
                            // Example: with prevBalance 500.0, typing "600" shows the warning
                            // toast and leaves action, payamount and the button label as they
                            // were. validateFeeDetails still runs below.
                            if (it.toDouble() > feePaymentInfo.value.prevBalance){
                                warningMsgOnAmountExceed(context)
                            }else{
                                action = it
                                // Example with prevBalance 500.0: "200" leaves 300.0, so the label
                                // reads "Pay With Balance of ₹ " plus 300.0 as formatted by
                                // formatDoubleUpto2place. "500" leaves 0.0, so the label reads
                                // "Pay  ₹ 500.0".
                                payBtnText = payButtonTextInfo(
                                    (feePaymentInfo.value.prevBalance - it.toDouble()),action.toDouble()
                                )
                                // The amount is stored twice: as a Double in feePayInfo for the
                                // request, and as text in payAmount.
                                feeViewModel.feePayInfo.value.payamount = it.toDouble()
                                feeViewModel.payAmount.value = it
                            }
                        } else {
                            // Clearing the field sets the local text to "" but sets both
                            // view-model amounts to zero. The button label keeps its last value.
                            action = ""
                            feeViewModel.feePayInfo.value.payamount = 0.0
                            feeViewModel.payAmount.value = "0.0"
                        }
                        feeViewModel.validateFeeDetails()
                    },
                    textStyle = TextStyle.Default.copy(fontSize = 22.sp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(androidx.compose.material.MaterialTheme.colors.background, RectangleShape)
                        .align(Alignment.Center),
                    label = { Text("Enter Pay Amount") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    maxLines = 1
                )
            }
        }

        //**********************************************************************************************************************

        //********************************PAY Button & Pre Payment Alert***********************************************************
        Row(modifier = Modifier){
            // A 70 dp bordered strip that centres the Pay button.
            Box(modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.outline)
                .height(70.dp)
                .weight(1f)
                .padding(spacing.small),
                contentAlignment = Alignment.Center){
                // The click only opens the confirmation dialog. No request is sent until "Pay Now"
                // is pressed there.
                Button(
                    modifier = Modifier.padding(top = 10.dp),
                    enabled = validInput.value,
                    onClick = { openDialog.value = true }) {
                    androidx.compose.material.Text(
                        text = payBtnText,
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }

        //************************************Payment confirmation Alert****************************************
        if (openDialog.value) {
            // The confirm handler sets paymode and remarks again from local state before calling
            // payInMidBalFee. This way the request matches the mode shown in the dialog
            // even if the checkbox was never touched. It then revalidates and closes the dialog.
            AlertDialog(onDismissRequest = { openDialog.value = false },
                confirmButton = {
                    Button(
                        onClick = {
                            feeViewModel.feePayInfo.value.paymode = if (payOption) 2 else 1
                            feeViewModel.feePayInfo.value.transactionremarks = remarks
                            feeViewModel.payInMidBalFee(
                                feeViewModel.feePayInfo.value
                            )
                            feeViewModel.validateFeeDetails()
                            openDialog.value = false
                        }
                    ) {
                        // The confirm button submits feePayInfo through payInMidBalFee. The result
                        // then arrives through payInMidFeeValue, which is handled above.
                        Text(
                            text = "Pay Now",
                            color = Color.White,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                },
                dismissButton = {
                    Button(
                        onClick = { openDialog.value = false }
                    ) {
                        // Cancel only closes the dialog. The amount, remarks and button label are
                        // kept.
                        Text(
                            text = "Cancel",
                            color = Color.White,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                },
                title = {
                    Text("Pay Amount Confirmation",
                        style = MaterialTheme.typography.titleLarge)
                },
                text = {
                    Row(modifier = Modifier){
                        // Example: with prevBalance 500.0 and action "200", the dialog lists 500.0
                        // as the balance, 200 as the payment and 300.0 (via
                        // formatDoubleUpto2place) as the new balance, followed by the current
                        // remark.
                        Text(
                            text = "Total Balance Amount  - \u20b9 ${feePaymentInfo.value.prevBalance}" +
                                    " \nGoing to Pay    - \u20b9 $action" +
                                    "  \nNew Balance Amount  - \u20b9 ${formatDoubleUpto2place(feePaymentInfo.value.prevBalance - action.toDouble())}" +
                                    " \nPayment Mode - $remarks" +
                                    " ",
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                }
            )
        }
    }
}

//**************************************Helper Methods********************************************************
private fun payButtonTextInfo(remainingBal: Double, payAmount: Double) =
    if (remainingBal>0) "Pay With Balance of \u20b9 " + formatDoubleUpto2place(remainingBal)
    else "Pay  \u20b9 $payAmount"

/**
 * Called from the amount field whenever the typed value is greater than the previous balance.
 */
private fun warningMsgOnAmountExceed(context: Context){
    Toast.makeText(context, "Pay amount Can't be Greater than Payable amount", Toast.LENGTH_SHORT).show()
}
// ****************************************************************************************************************
