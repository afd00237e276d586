/*
 * Renders a fee payment screen from FeeViewModel state: school and student headers, a per-month
 * fee table, payment mode and discount controls, and amount fields whose handlers write back into
 * the view model. The screen totals are plain local variables. They are rebuilt on every
 * recomposition while the table is laid out, and each amount handler checks new input against them
 * before storing it. Pay opens a confirmation dialog, and its Confirm builds a
 * PaypreviewPayFeeAction and invokes it. The screen then follows payFee through Loading, Failure
 * and Success, and Success offers a receipt text and a WhatsApp message built from the same
 * totals.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.payment

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.printer.BluetoothPrinter
import com.belnolia.smsapp.ui.common.whatsapp.SendWhatsAppMSG
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.adminhome.common.ConfirmationDialog
import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.printertext.instantPayNotifyText
import com.belnolia.smsapp.ui.main.adminhome.fee.whatsapptext.instantPayNotifyMsg
import com.belnolia.smsapp.ui.theme.spacing
import org.json.JSONObject

// Payment preview screen: collects the fee state, lays out the fee table, the payment mode
// checkboxes, the amount fields and the confirmation and payment buttons.
@Composable
fun paypreview(feeViewModel: FeeViewModel, navController: NavController) {
    val spacing = MaterialTheme.spacing
    val context = LocalContext.current
    // Both dialog flags live only while this screen stays in composition, so re-entering the
    // screen starts with both closed. The pre-payment flag is set only by the Pay button, and
    // cleared by Confirm, Cancel or dismissing the dialog. The post-payment flag is set on Success
    // and cleared by the receipt dialog's onDismiss.
    val openPrePaymentDialog = remember { mutableStateOf(false) }
    val openPostPaymentDialog = remember { mutableStateOf(false) }
    // Kept as a State instead of being delegated, because only its value is read, as the Pay
    // button's enabled flag. Every discount and amount handler below calls validateFeeDetails
    // after applying or rejecting its change.
    val areInputsValid = feeViewModel.areInputsValid.collectAsState()
    // Supplies the months, fee rows and previous balance that the table sums. Several handlers
    // below write isdiscount, discountamount and transactionremarks straight into its current
    // value, without assigning a new value to the flow.
    val feePayInfo by feeViewModel.feePayInfo.collectAsState()
    // While payFee is null, the Row further down shows nothing for it. Otherwise that Row reacts
    // to Loading, Failure or Success on each recomposition.
    val payFee by feeViewModel.payFee.collectAsState()

    // The student fields feed the header, the success message and both receipt texts. contactNo is
    // also the number handed to SendWhatsAppMSG.
    val studentName by feeViewModel.studentName.collectAsState()
    val className by feeViewModel.className.collectAsState()
    val sectionName by feeViewModel.sectionName.collectAsState()
    val schoolAdmno by feeViewModel.schoolAdmno.collectAsState()
    val contactNo by feeViewModel.contactNo.collectAsState()

    //For School Details
    val schoolName by feeViewModel.schoolName.collectAsState()
    val schoolAddress by feeViewModel.schoolAddress.collectAsState()
    val schoolCity by feeViewModel.schoolCity.collectAsState()
    val schoolState by feeViewModel.schoolState.collectAsState()
    val schoolNo by feeViewModel.schoolNo.collectAsState()
    val schoolEmail by feeViewModel.schoolEmail.collectAsState()
    // Passed only to the printed receipt text; the WhatsApp message is built without it.
    val loggedInUser by feeViewModel.loggedInUser.collectAsState()

    // dispatcher is null when no owner is provided. Its only use is the success dialog's
    // onDismiss, where the ?. call then does nothing.
    val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val dispatcher = dispatcherOwner?.onBackPressedDispatcher
    // System back calls resetValues on the view model before popping this destination. BackHandler
    // registers on the same dispatcher read above, so the success dialog's
    // dispatcher?.onBackPressed() also runs this block.
    BackHandler {
        feeViewModel.resetValues()
        navController.popBackStack()
    }

    // Local mirror of the discount checkbox. It decides whether the discount field is shown and
    // whether Pay demands a discount above zero. It starts unchecked on each entry, whatever
    // feePayInfo.isdiscount holds.
    var discountChecked by remember { mutableStateOf(false) }
    // To take cash remark
    var transactionRemark by remember { mutableStateOf("Paid by Cash") }
    // The totals must be summed before any row or handler that reads them, since they restart at
    // zero on each recomposition. Worked case: one month with a fee of 1000 and tax 180, plus a
    // discount row of 100 with no tax, and a previous balance of 200. That gives
    // totalMonthlyAmount 900, totalMonthlyTax 180 and totalPayableAmount 1280.
    var totalPayableAmount = 0.0
    var totalMonthlyTax = 0.0
    var totalMonthlyAmount = 0.0
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(spacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        //School Details
        Text(
            text = schoolName.toString(),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
        )

        // Address, then city and state joined by a comma, then the school number. Each line is
        // centred under the school name.
        Text(
            text = schoolAddress.toString(),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Text(
            text = schoolCity + ", " + schoolState,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Text(
            text = schoolNo.toString(),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )

        //Fee Preview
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
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(bottom = spacing.medium)
        ) {
            // Weights 0.6 and 0.4 split the row. The name and mobile number sit on the left; the
            // admission number and class-section sit on the right, end-aligned.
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
                    text = studentName,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = "Mobile- ${contactNo}",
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
                    text = schoolAdmno,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.End,
                )
                // Class and section are joined by a hyphen, so class 5 and section A read 5-A.
                Text(
                    text = "${className}-${sectionName}",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.End,

                    )
            }
        };

        //Fees List
        for (month in feePayInfo.month) {
            // Each month gets a title row, a column header row, one row per fee and then its
            // Amount and Tax subtotal rows. Row cells use weights 0.45, 0.2 and 0.2. The subtotal
            // label at 0.65 therefore spans exactly the category and tax columns, and the value
            // lines up under Amount.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                TableCell(
                    "Fee for - ${month.monthname}",
                    1f,
                    true
                );
            };
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // The header weights must match the row cells below (0.45, 0.2, 0.2) for the
                // columns to line up.
                TableCell("Category", 0.45f, true);
                TableCell("Tax", 0.2f, true, TextAlign.End)
                TableCell("Amount", 0.2f, true, TextAlign.End);
            }
            // Subtotals restart at zero for each month, and index numbers that month's fee rows
            // from 1.
            var monYTax = 0.0;
            var monYAmount = 0.0;
            var index = 1
            for (feeData in month.feeinfo) {
                // The label is the running index, the category name and, in parentheses, only the
                // first character of feetypename.
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    //ROW DATA
                    TableCell(
                        "${index}. " + feeData.categoryname + " - (" +
                                feeData.feetypename.substring(0, 1) + ")",
                        0.45f
                    )
                    // The tax column prints taxamount as stored, even for discount rows. The
                    // month's Tax subtotal subtracts it for those rows.
                    TableCell("₹ " + feeData.taxamount, 0.2f, alignment = TextAlign.End)
                    // Discount rows show totalamount, and other rows show feeamount. That is the
                    // same value each row adds to, or takes from, the month's Amount subtotal.
                    TableCell(
                        "₹ " +
                                if (feeData.isdiscountfee) feeData.totalamount else feeData.feeamount,
                        0.2f,
                        alignment = TextAlign.End
                    );
                }
                // Discount rows reduce both subtotals. Example: a fee of 1000 with tax 180, then a
                // discount row with totalamount 100 and tax 0. That leaves monYAmount 900 and
                // monYTax 180.
                monYTax = monYTax + if (feeData.isdiscountfee) feeData.taxamount * -1 else feeData.taxamount;
                monYAmount =
                    monYAmount + if (feeData.isdiscountfee) feeData.totalamount * -1 else feeData.feeamount
                index = index + 1
            };

            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                //ROW DATA
                TableCell("Amount", 0.65f, true, TextAlign.End)
                // The subtotals are printed by string concatenation of the Double, so 900 shows as
                // 900.0, unrounded.
                TableCell("₹ " + monYAmount, 0.2f, alignment = TextAlign.End);
            }
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                //ROW DATA
                TableCell("Tax", 0.65f, true, TextAlign.End)
                TableCell("₹ " + monYTax, 0.2f, alignment = TextAlign.End);
            }
            // Month subtotals roll into the screen totals, and the payable total takes amount plus
            // tax. In the example, 900 + 180 adds 1080.
            totalMonthlyTax += monYTax;
            totalMonthlyAmount += monYAmount;
            totalPayableAmount += monYTax + monYAmount;
        }

        // The previous balance row appears, and is counted, only when the balance is above zero.
        // In the example, 1080 plus a balance of 200 makes 1280; a zero balance adds nothing and
        // shows no row.
        if (feePayInfo.prevBalance > 0) {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                //ROW DATA
                TableCell("Previous Balance Amount", 0.65f, true, TextAlign.End)
                TableCell("₹ ${feePayInfo.prevBalance}", 0.2f, alignment = TextAlign.End)
            }
            totalPayableAmount += feePayInfo.prevBalance
        }
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            //ROW DATA
            TableCell("Total Payable Amount ", 0.65f, true, TextAlign.End)
            // This total is the ceiling every amount and discount handler below checks against. It
            // is printed as a raw Double, such as 1280.0.
            TableCell("₹ ${totalPayableAmount}", 0.2f, alignment = TextAlign.End)
        }
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            // Failure passes the raw error body to onAPIFailed. Loading shows a dialog the user
            // cannot dismiss. Success shows the receipt dialog. Which case shows depends only on
            // payFee's current value, and each recomposition picks it again.
            payFee?.let {
                when (it) {
                    is Resource.Failure -> {
                        //Parse error message
                        try {
                            JSONObject(it.errorMsgBody).getString("details")
                        } catch (e: Exception) {
                        }
                        onAPIFailed(it.errorMsgBody)
                    }
                    Resource.Loading -> {
                        // Stays on screen for as long as payFee remains Loading.
                        ProgressDialogNonCancelable()
                    }
                    is Resource.Success -> {
                        // The flag is set on every composition in which payFee is still Success,
                        // so the receipt dialog keeps being shown. onDismiss clears the flag,
                        // calls resetPayInfo and then goes back through the dispatcher.
                        openPostPaymentDialog.value = true
                        if (openPostPaymentDialog.value) {

                            // The amount quoted is the payAmount string as stored, such as 1000.0.
                            // The balance and discount are not included.
                            val message =
                                "Dear $studentName \nYour fee submitted successfully for amount of ₹ ${feeViewModel.payAmount.value}";
                            // The receipt number comes from the Success result and titles the
                            // dialog.
                            val title =
                                "Your Fee Receipt No : ${it.result.receiptno}";
                            // The print and WhatsApp callbacks build their text from identical
                            // arguments, except that only the printed text takes loggedInUser.
                            // newBalance is totalPayableAmount minus the sum of discount and pay,
                            // formatted by formatDoubleUpto2place: 1280 - (80 + 1000) gives 200.
                            // Both callbacks read feePayInfo, payModeTypeId and the cash and
                            // online split at the moment the button is pressed. Printing goes
                            // through BluetoothPrinter with the screen's context.
                            ConfirmationDialog(
                                details = message,
                                generatedIdInfo = title,
                                onDismiss = {
                                    feeViewModel.resetPayInfo()
                                    openPostPaymentDialog.value = false
                                    dispatcher?.onBackPressed()
                                },
                                onPrint = {
                                    instantPayNotifyText(
                                        studentName = studentName,
                                        className = className,
                                        sectionName = sectionName,
                                        schoolName = schoolName,
                                        address = schoolAddress,
                                        city = schoolCity,
                                        state = schoolState,
                                        mobile = schoolNo,
                                        email = schoolEmail,
                                        feeReceiptNo = it.result.receiptno,
                                        taxAmount = totalMonthlyTax,
                                        feeAmount = totalMonthlyAmount,
                                        payAmount = feeViewModel.payAmount.value,
                                        prevBalAmount = feePayInfo.prevBalance,
                                        isDiscount = feeViewModel.feePayInfo.value.isdiscount,
                                        discountAmount = feeViewModel.feePayInfo.value.discountamount,
                                        newBalance = formatDoubleUpto2place(
                                            totalPayableAmount - (feeViewModel.discountAmount.value.toDouble() + feeViewModel.payAmount.value.toDouble())
                                        ),
                                        transactionMode = feeViewModel.feePayInfo.value.transactionremarks,
                                        month = feePayInfo.month,
                                        payModeId = feeViewModel.payModeTypeId.value,
                                        payMode = getPayModeText(
                                            payModeTypeId = feeViewModel.payModeTypeId.value
                                        ),
                                        copCashAmount = stringToDouble(feeViewModel.payCOPCashAmount.value),
                                        copCashOnline = stringToDouble(feeViewModel.payCOPOnlineAmount.value),
                                        loggedinUser = loggedInUser

                                    ).let { text ->
                                        BluetoothPrinter(context)
                                            .printFeeReciept(text)
                                    }
                                },
                                onWhatsapp = {
                                    val waText = instantPayNotifyMsg(
                                        studentName = studentName,
                                        className = className,
                                        sectionName = sectionName,
                                        schoolName = schoolName,
                                        address = schoolAddress,
                                        city = schoolCity,
                                        state = schoolState,
                                        mobile = schoolNo,
                                        email = schoolEmail,
                                        feeReceiptNo = it.result.receiptno,
                                        taxAmount = totalMonthlyTax,
                                        feeAmount = totalMonthlyAmount,
                                        payAmount = feeViewModel.payAmount.value,
                                        prevBalAmount = feePayInfo.prevBalance,
                                        isDiscount = feeViewModel.feePayInfo.value.isdiscount,
                                        discountAmount = feeViewModel.feePayInfo.value.discountamount,
                                        newBalance = formatDoubleUpto2place(
                                            totalPayableAmount - (feeViewModel.discountAmount.value.toDouble() + feeViewModel.payAmount.value.toDouble())
                                        ),
                                        transactionMode = feeViewModel.feePayInfo.value.transactionremarks,
                                        month = feePayInfo.month,
                                        payModeId = feeViewModel.payModeTypeId.value,
                                        payMode = getPayModeText(
                                            payModeTypeId = feeViewModel.payModeTypeId.value
                                        ),
                                        copCashAmount = stringToDouble(feeViewModel.payCOPCashAmount.value),
                                        copCashOnline = stringToDouble(feeViewModel.payCOPOnlineAmount.value)
                                    )

                                    SendWhatsAppMSG(
                                        contactNo,
                                        waText,
                                        context
                                    )
                                },
                                showCloseButton = true,
                                showPrintButton = false,
                                showWhatsAppButton = true
                            )
                        }
                    }
                }
            }
        };

        //Payment modes: Cash / Cheque
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            // The four mode checkboxes sit in two bordered rows: Cash and Cheque here, Online and
            // Cash & Online below. A box is checked when payModeTypeId equals its id: 1 Cash, 4
            // Cheque, 2 Online, 3 Cash & Online.
            Box(
                modifier = Modifier
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .height(45.dp)
                    .weight(1f)
                    .padding(spacing.small)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Row {
                    Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start) {
                        // Selecting a mode calls resetValues first, then stores the id, then
                        // refreshes transactionRemark from getPayRemark for that id. The order
                        // lets the reset run before the new id is written, so the reset cannot
                        // overwrite it.
                        PaymentCheckBox(
                            modifier = Modifier,
                            state = feeViewModel.payModeTypeId.value.toInt() == 1,
                            label = "Cash "
                        ) {
                            feeViewModel.resetValues()
                            feeViewModel.payModeTypeId.value = 1
                            transactionRemark = getPayRemark(
                                payModeTypeId = feeViewModel.payModeTypeId.value
                            )
                        }
                    }
                    Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
                        // Cheque uses id 4 and is passed enabled = false. Its click handler
                        // follows the same reset, set id, refresh remark order as the others.
                        PaymentCheckBox(
                            modifier = Modifier,
                            state = feeViewModel.payModeTypeId.value.toInt() == 4,
                            label = "Cheque",
                            enabled = false
                        ) {
                            feeViewModel.resetValues()
                            feeViewModel.payModeTypeId.value = 4
                            transactionRemark = getPayRemark(
                                payModeTypeId = feeViewModel.payModeTypeId.value
                            )
                        }
                    }
                }
            }
        }

        //Payment modes: Online / Cash & Online
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Box(
                modifier = Modifier
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .height(45.dp)
                    .weight(1f)
                    .padding(spacing.small)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Row {
                    Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start) {
                        // Online, id 2, also makes the Remark field appear below. The single
                        // amount field stays in use.
                        PaymentCheckBox(
                            modifier = Modifier,
                            state = feeViewModel.payModeTypeId.value.toInt() == 2,
                            label = "Online"
                        ) {
                            feeViewModel.resetValues()
                            feeViewModel.payModeTypeId.value = 2
                            transactionRemark = getPayRemark(
                                payModeTypeId = feeViewModel.payModeTypeId.value
                            )
                        }
                    }
                    Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
                        // Cash & Online, id 3, swaps the single amount field for separate cash and
                        // online fields and also shows the Remark field.
                        PaymentCheckBox(
                            modifier = Modifier,
                            state = feeViewModel.payModeTypeId.value.toInt() == 3,
                            label = "Cash & Online"
                        ) {
                            feeViewModel.resetValues()
                            feeViewModel.payModeTypeId.value = 3
                            transactionRemark = getPayRemark(
                                payModeTypeId = feeViewModel.payModeTypeId.value
                            )
                        }
                    }
                }
            }
        }

        //Discount
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Box(
                modifier = Modifier
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .height(45.dp)
                    .weight(1f)
                    .padding(spacing.small)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Row {
                    Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
                        Text(
                            text = "Discount",
                            style = MaterialTheme.typography.bodySmall,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 5.dp)
                        )
                        // The flag is written both to feePayInfo.isdiscount and to
                        // discountChecked. Unchecking also resets discountAmount to "0.0", so a
                        // hidden discount no longer counts toward the amount limits, the button
                        // label or the balance.
                        Checkbox(
                            checked = discountChecked,
                            onCheckedChange = {
                                feeViewModel.feePayInfo.value.isdiscount = it
                                if (!it) feeViewModel.discountAmount.value = "0.0"
                                discountChecked = it

                            },
                            modifier = Modifier
                        )
                    }
                }
            }
        };

        // The discount field is shown only while the checkbox is ticked.
        if (discountChecked) {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Box(
                    modifier = Modifier
                        .border(1.dp, MaterialTheme.colorScheme.outline)
                        .height(90.dp)
                        .weight(1f)
                        .padding(spacing.small),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Input that stringToDouble reads as 0.0 stores "0.0", and the field then
                    // shows empty. A value that would push discount plus payAmount over the total
                    // raises the warning, and the stored discount stays as it was. Otherwise both
                    // the string and its Double are stored. With total 1280 and payAmount 1000,
                    // typing 300 gives 1300 and is rejected, while 280 is accepted.
                    TextField(
                        value = if (feeViewModel.discountAmount.value == "0.0") "" else feeViewModel.discountAmount.value,
                        onValueChange = {
                            if (stringToDouble(it) == 0.0) {
                                feeViewModel.discountAmount.value = "0.0"
                                feeViewModel.feePayInfo.value.discountamount = 0.0
                            } else if (stringToDouble(it) + stringToDouble(feeViewModel.payAmount.value) > totalPayableAmount) {
                                warningMsgOnAmountExceed(context)
                            } else {
                                feeViewModel.discountAmount.value = it
                                feeViewModel.feePayInfo.value.discountamount = stringToDouble(it)
                            }
                            feeViewModel.validateFeeDetails()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                androidx.compose.material.MaterialTheme.colors.background,
                                RectangleShape
                            )
                            .align(Alignment.Center),
                        textStyle = TextStyle(fontSize = 22.sp),
                        label = { Text("Discount Amount") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                        maxLines = 1
                    )
                }
            }

        }
        //To Take Check and textbox reference
        if (feeViewModel.payModeTypeId.value.toInt() == 2
            || feeViewModel.payModeTypeId.value.toInt() == 3
        ) {
            // Shown only for Online (2) and Cash & Online (3). Edits go to the local remark and to
            // feePayInfo.transactionremarks. In the other modes the remark stays whatever
            // getPayRemark returned on selection.
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Box(
                    modifier = Modifier
                        .border(1.dp, MaterialTheme.colorScheme.outline)
                        .height(90.dp)
                        .weight(1f)
                        .padding(spacing.small),
                    contentAlignment = Alignment.CenterStart
                ) {
                    TextField(
                        value = transactionRemark, onValueChange = {
                            transactionRemark = it
                            feeViewModel.feePayInfo.value.transactionremarks = it
                        }, modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                androidx.compose.material.MaterialTheme.colors.background,
                                RectangleShape
                            )
                            .align(Alignment.Center),
                        textStyle = TextStyle(fontSize = 18.sp),
                        label = { Text("Remark") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        maxLines = 2
                    )
                }
            }
        }

        //Amount fields
        if (feeViewModel.payModeTypeId.value.toInt() != 1
            && feeViewModel.payModeTypeId.value.toInt() != 2
            && feeViewModel.payModeTypeId.value.toInt() != 4
        ) {
            // Among the four checkbox ids, this branch is reached only by Cash & Online (3). Ids
            // 1, 2 and 4 use the single field in the else branch.
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Box(
                    modifier = Modifier
                        .border(1.dp, MaterialTheme.colorScheme.outline)
                        .height(90.dp)
                        .weight(1f)
                        .padding(spacing.small),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // In the split mode, payAmount is always rewritten as cash plus online.
                    // Example: with online at 400, typing cash 600 stores payAmount "1000.0". The
                    // limit also counts the discount: 600 + 400 + 80 = 1080 is accepted against
                    // 1280. Clearing the cash leaves payAmount equal to the online part.
                    TextField(
                        value = if (feeViewModel.payCOPCashAmount.value == "0.0") "" else feeViewModel.payCOPCashAmount.value,
                        onValueChange = {
                            if (stringToDouble(it) == 0.0) {
                                feeViewModel.payCOPCashAmount.value = "0.0"
                                feeViewModel.payAmount.value =
                                    stringToDouble(feeViewModel.payCOPOnlineAmount.value).toString()
                            } else if (stringToDouble(it)
                                + stringToDouble(feeViewModel.payCOPOnlineAmount.value)
                                + stringToDouble(feeViewModel.discountAmount.value) > totalPayableAmount
                            ) {
                                warningMsgOnAmountExceed(context)
                            } else {
                                feeViewModel.payCOPCashAmount.value = it
                                feeViewModel.payAmount.value =
                                    (stringToDouble(feeViewModel.payCOPCashAmount.value)
                                            + stringToDouble(feeViewModel.payCOPOnlineAmount.value)).toString()
                            }
                            feeViewModel.validateFeeDetails()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                androidx.compose.material.MaterialTheme.colors.background,
                                RectangleShape
                            )
                            .align(Alignment.Center),
                        textStyle = TextStyle(fontSize = 22.sp),
                        label = { Text("Cash Amount") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                        maxLines = 1
                    )
                }
            }
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Box(
                    modifier = Modifier
                        .border(1.dp, MaterialTheme.colorScheme.outline)
                        .height(90.dp)
                        .weight(1f)
                        .padding(spacing.small),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // This mirrors the cash field with the roles swapped. An accepted entry resets
                    // payAmount to cash plus online. Input read as zero stores "0.0", and
                    // payAmount becomes the cash part alone. A sum with cash and discount above
                    // the total is rejected with the warning.
                    TextField(
                        value = if (feeViewModel.payCOPOnlineAmount.value == "0.0") "" else feeViewModel.payCOPOnlineAmount.value,
                        onValueChange = {
                            if (stringToDouble(it) == 0.0) {
                                feeViewModel.payCOPOnlineAmount.value = "0.0"
                                feeViewModel.payAmount.value =
                                    stringToDouble(feeViewModel.payCOPCashAmount.value).toString()
                            } else if (stringToDouble(it)
                                + stringToDouble(feeViewModel.payCOPCashAmount.value)
                                + stringToDouble(feeViewModel.discountAmount.value) > totalPayableAmount
                            ) {
                                warningMsgOnAmountExceed(context)
                            } else {
                                feeViewModel.payCOPOnlineAmount.value = it
                                feeViewModel.payAmount.value =
                                    (stringToDouble(feeViewModel.payCOPCashAmount.value)
                                            + stringToDouble(feeViewModel.payCOPOnlineAmount.value)).toString()
                            }
                            feeViewModel.validateFeeDetails()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                androidx.compose.material.MaterialTheme.colors.background,
                                RectangleShape
                            )
                            .align(Alignment.Center),
                        textStyle = TextStyle(fontSize = 22.sp),
                        label = { Text("Online Amount") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                        maxLines = 1
                    )
                }
            }
        } else {
            // Cash, Online and Cheque take one amount, stored as typed straight into payAmount. A
            // value is accepted only while it plus the discount stays within the total. With a
            // discount of 80 and a total of 1280, 1200 is accepted and 1201 is rejected.
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Box(
                    modifier = Modifier
                        .border(1.dp, MaterialTheme.colorScheme.outline)
                        .height(90.dp)
                        .weight(1f)
                        .padding(spacing.small),
                    contentAlignment = Alignment.CenterStart
                ) {
                    TextField(
                        value = if (feeViewModel.payAmount.value == "0.0") "" else feeViewModel.payAmount.value,
                        onValueChange = {
                            if (stringToDouble(it) == 0.0) {
                                feeViewModel.payAmount.value = "0.0"
                            } else if (stringToDouble(it) + stringToDouble(feeViewModel.discountAmount.value) > totalPayableAmount) {
                                warningMsgOnAmountExceed(context)
                            } else {
                                feeViewModel.payAmount.value = it
                            }
                            feeViewModel.validateFeeDetails()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                androidx.compose.material.MaterialTheme.colors.background,
                                RectangleShape
                            )
                            .align(Alignment.Center),
                        textStyle = TextStyle(fontSize = 22.sp),
                        label = { Text("Enter Amount") },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                        maxLines = 1
                    )
                }
            }
        }

        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Box(
                modifier = Modifier
                    .border(1.dp, MaterialTheme.colorScheme.outline)
                    .height(70.dp)
                    .weight(1f)
                    .padding(spacing.small),
                contentAlignment = Alignment.Center
            ) {
                // The button is enabled only by areInputsValid. The click then checks the amounts
                // once more. Outside Cash & Online, payAmount must be above zero, and a ticked
                // discount must also be above zero. Cash & Online needs both parts above zero.
                // Each failure shows a long Toast and leaves the dialog closed.
                Button(
                    onClick = {
                        if (feeViewModel.payModeTypeId.value.toInt() != 3) {
                            if (stringToDouble(feeViewModel.payAmount.value) <= 0.0) {
                                Toast.makeText(context, "Enter amount in (₹)", Toast.LENGTH_LONG).show()
                            }
                            else if (
                                !discountChecked
                                || (stringToDouble(feeViewModel.discountAmount.value)) > 0.0
                            ) {

                                // Passing the checks only opens the confirmation dialog; no
                                // payment starts until Confirm.
                                openPrePaymentDialog.value = true;
                            } else {

                                Toast.makeText(context, "Enter discount amount in (₹)", Toast.LENGTH_LONG)
                                    .show()
                            }
                        } else {
                            // Both parts must be positive here. A payment made wholly in cash or
                            // wholly online has to use the single-mode boxes instead.
                            if (stringToDouble(feeViewModel.payCOPCashAmount.value) <= 0.0 || stringToDouble(
                                    feeViewModel.payCOPOnlineAmount.value
                                ) <= 0.0
                            ) {
                                Toast.makeText(
                                    context,
                                    "Enter cash and online amount in (₹)",
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {

                                openPrePaymentDialog.value = true;
                            }

                        }


                    },
                    modifier = Modifier.padding(top = 10.dp),
                    enabled = areInputsValid.value
                ) {

                    // The label shows the balance left after pay plus discount when it is above
                    // zero, and otherwise the plain pay amount. Example: 1280 - (1000 + 80) = 200
                    // gives "Pay With Balance of ₹ " with 200 formatted by formatDoubleUpto2place.
                    // Paying 1200 with a discount of 80 leaves 0, so the label reads "Pay  ₹
                    // 1200".
                    val text = if (
                        (
                                totalPayableAmount - (stringToDouble(feeViewModel.payAmount.value)
                                        + stringToDouble(feeViewModel.discountAmount.value))
                                ) > 0
                    ) {
                        "Pay With Balance of ₹ " + formatDoubleUpto2place(
                            totalPayableAmount - (stringToDouble(feeViewModel.payAmount.value)
                                    + stringToDouble(feeViewModel.discountAmount.value))
                        )
                    } else
                        "Pay  ₹ ${feeViewModel.payAmount.value}";

                    androidx.compose.material.Text(
                        text = text,
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium
                    )
                };
            }
        }
        if (openPrePaymentDialog.value) {
            // Computed on each composition while the dialog is open, from the same total and
            // stored strings as the button label. It is then handed to the pay action on Confirm.
            val balanceAmount = formatDoubleUpto2place(
                totalPayableAmount - (
                        feeViewModel.discountAmount.value.toDouble() +
                                feeViewModel.payAmount.value.toDouble()
                        )
            );
            // Remembered inside this if block, so both values are dropped when the dialog closes.
            // The next opening starts unchecked, with an empty date.
            var isBackDateChecked by remember { mutableStateOf(false) }
            var payBackDate by remember { mutableStateOf("") }

            // Confirm closes the dialog and copies transactionRemark into feePayInfo before
            // building the action. The action receives the current totals, the balance and the
            // dialog flag itself. The remark, the back-date flag and the date are passed in new
            // mutableStateOf holders, so later writes to them do not reach this screen's state.
            // The date is passed as empty unless back date is ticked.
            AlertDialog(
                onDismissRequest = {

                    openPrePaymentDialog.value = false;
                },
                confirmButton = {
                    Button(
                        onClick = {
                            openPrePaymentDialog.value = false;
                            feeViewModel.feePayInfo.value.transactionremarks = transactionRemark
                            // Fills feePayInfo from the entered values, then pays.
                            PaypreviewPayFeeAction(
                                feeViewModel,
                                totalMonthlyAmount,
                                totalMonthlyTax,
                                balanceAmount,
                                openPrePaymentDialog,
                                mutableStateOf(transactionRemark),
                                mutableStateOf(isBackDateChecked),
                                mutableStateOf(if (isBackDateChecked) payBackDate else "")
                            ).invoke()
                        },
                        // A back date must be chosen once the back date option is checked
                        enabled = !isBackDateChecked || payBackDate.isNotEmpty()
                    ) {
                        // Stays disabled while back date is ticked and no date has been picked.
                        Text("Confirm")
                    }
                },
                dismissButton = {
                    Button(
                        onClick = {

                            openPrePaymentDialog.value = false;

                        }) {
                        Text("Cancel")
                    }
                },
                title = {
                    Text("Payment Details")
                },
                text = {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Row {
                            // The totals, discount, payment, balance, mode and remark are listed
                            // one per line. The cash and online split is appended only for mode 3.
                            Text(
                                text = "Total Amount  - ₹ ${totalPayableAmount} \n" +
                                        "Discount Amount -₹ ${feeViewModel.discountAmount.value}" +
                                        "  \nGoing to Pay    - ₹ ${feeViewModel.payAmount.value}  \n" +
                                        "Balance Amount  - ₹ $balanceAmount" +
                                        " \nPayment Mode - ${getPayModeText(feeViewModel.payModeTypeId.value.toInt())}" +
                                        " \nRemark - ${transactionRemark} \n" +
                                        if (feeViewModel.payModeTypeId.value.toInt() == 3)
                                            "** Cash - ₹ ${feeViewModel.payCOPCashAmount.value} & Online ₹ ${feeViewModel.payCOPOnlineAmount.value}\n"
                                        else "",
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Toggling either way also clears payBackDate, so a date must be
                            // picked again after re-ticking before Confirm is enabled.
                            Checkbox(
                                checked = isBackDateChecked,
                                onCheckedChange = {
                                    isBackDateChecked = it
                                    payBackDate = ""
                                }
                            )
                            Text(
                                "Collect fee in back date ?",
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                        Row(modifier = Modifier.fillMaxWidth()) {
                            if (isBackDateChecked) {
                                // The picker is shown only while back date is ticked, and the
                                // chosen string is stored in payBackDate.
                                DatePickerDialogPay("", "Choose Date") {
                                    payBackDate = it
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(60.dp))
                    }
                },
            )
        };
    }

}
