/*
 * Renders the details of one recorded fee payment, then lets the user go back, print a receipt
 * over Bluetooth, or send the same receipt as a WhatsApp message. FeePaidInfoDetailsScreen reads
 * the transaction id and the other-fee and balance-pay flags from FeeViewModel and asks the view
 * model to load that payment. It then renders the resulting Resource state. On success it hands
 * the FeePayMeta to feepaidInfoView, which draws the school header, the student block and the
 * amount table. Its print and WhatsApp buttons rebuild the same figures into the formatter chosen
 * by the other-fee flag: OtherFeeText or MainFeeText for printing, otherFeeMsg or mainFeeMsg for
 * messages.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feepaiddetailinfo

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feepay.FeePayMeta
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.printer.BluetoothPrinter
import com.belnolia.smsapp.ui.common.whatsapp.SendWhatsAppMSG
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.payment.TableCell
import com.belnolia.smsapp.ui.main.adminhome.fee.printertext.MainFeeText
import com.belnolia.smsapp.ui.main.adminhome.fee.printertext.OtherFeeText
import com.belnolia.smsapp.ui.main.adminhome.fee.printertext.PrintCategoryItem
import com.belnolia.smsapp.ui.main.adminhome.fee.whatsapptext.mainFeeMsg
import com.belnolia.smsapp.ui.main.adminhome.fee.whatsapptext.otherFeeMsg
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Entry point of the screen: it starts the load and maps each Resource state to a failure message,
 * a full-screen spinner or the detail view.
 */
@Composable
fun FeePaidInfoDetailsScreen(viewModel: FeeViewModel, navController: NavController) {
    // These three values are the request parameters. They must already be set on the view model by
    // the screen that navigated here, because they are only read when the load is started.
    val toBeGetFeetransactioId by viewModel.toBeGetFeetransactioId.collectAsState()
    val toBeGetisOtherFee by viewModel.toBeGetisOtherFee.collectAsState()
    val toBeGetisBalancePay by viewModel.toBeGetisBalancePay.collectAsState()
    val feePaidDetailsInfo by viewModel.getFeePaidDetailsInfo.collectAsState()
    // The key is a constant string, so the load runs once when the screen enters composition and
    // is not restarted by recomposition. It is also not restarted if the three request flows
    // change afterwards.
    LaunchedEffect(key1 = "feeInfoGetData") {
        viewModel.getFeePaidDetailsInfo(toBeGetFeetransactioId, toBeGetisOtherFee, toBeGetisBalancePay)
    }
    // A null state renders nothing, so the screen stays blank until the view model publishes its
    // first Resource.
    feePaidDetailsInfo?.let {
        when (it) {
            is Resource.Failure -> {
                // A failure whose body text contains "204" is shown as a plain "no data" message
                // with the second argument false. Every other failure shows the error description
                // and code, for example "Fee Info (Not Found-404)".
                if (it.errorMsgBody.contains("204")) {
                    onAPIFailed("No data for this Fee", false)
                } else {
                    onAPIFailed("Fee Info (${it.errorCodeDescription}-${it.errorCode})")
                }
            }
            Resource.Loading -> {
                FullScreenProgressbar()
            }
            is Resource.Success -> {
                // The success payload must be a FeePayMeta. The `as` cast throws at runtime for
                // any other type.
                val data = it.result as FeePayMeta
                feepaidInfoView(viewModel, navController, data, toBeGetisOtherFee)
            }
            else -> {}
        }
    }
}

/**
 * Lays out one payment as a receipt. The isOtherFee flag decides which rows appear and which
 * receipt formatter the print and WhatsApp buttons use.
 */
@Composable
fun feepaidInfoView(feeViewModel: FeeViewModel, navController: NavController, feePaymentInfo: FeePayMeta, isOtherFee: Boolean) {
    val spacing = MaterialTheme.spacing
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val isGetPrintData = remember { mutableStateOf(false) }
    val isGetMessageData = remember { mutableStateOf(false) }
    // This is null when no back-dispatcher owner is in scope, and then the back button does
    // nothing.
    val onBackPressedDispatcher =
        LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The school details come from view-model flows collected here. They feed both the header text
    // and every printed or messaged receipt, so all three outputs show the same values.
    val schoolName by feeViewModel.schoolName.collectAsState()
    val schoolAddress by feeViewModel.schoolAddress.collectAsState()
    val schoolCity by feeViewModel.schoolCity.collectAsState()
    val schoolState by feeViewModel.schoolState.collectAsState()
    val schoolNo by feeViewModel.schoolNo.collectAsState()
    val schoolEmail by feeViewModel.schoolEmail.collectAsState()

    // The column scrolls vertically because the category table can be longer than the screen.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState).padding(spacing.medium)) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "$schoolName",
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "$schoolAddress",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "${schoolCity}, ${schoolState}",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "$schoolNo",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
        Divider(Modifier.padding(top = spacing.medium))
        // The title is the first place where the other-fee flag changes the output. Later blocks
        // hide the month, sub-total, discount, final-total and new-balance rows for other fees.
        Text(modifier = Modifier.fillMaxWidth(),
            text = if (isOtherFee) "Other Payment Info" else "Fee Payment Info",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center
        )
        Divider(Modifier.padding(bottom = spacing.medium))

        Row {
            // The 0.6 and 0.4 weights split the row so the student's name and mobile sit on the
            // left and the admission number and class-section are right-aligned on the right.
            Column(modifier = Modifier.weight(0.6f)) {
                Text(modifier = Modifier.fillMaxWidth(),
                    text = "Payment of :",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = feePaymentInfo.studentinfo.searchdata,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Mobile- ${feePaymentInfo.studentinfo.mobile}",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
            Column(modifier = Modifier.weight(0.4f)) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Admission No :",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = feePaymentInfo.studentinfo.admissionno,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "${feePaymentInfo.studentinfo.classname}-${feePaymentInfo.studentinfo.sectionname}",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End
                )
            }
        }
        Row {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Receipt No : ${feePaymentInfo.receiptno}",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        Row {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Paid on : ${feePaymentInfo.transactiondate}",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
        // Only main fees have a billing month, so this row is skipped for other fees.
        if (!isOtherFee) {
            Row {
                TableCell(text = "Fee for - ${feePaymentInfo.transactionmonth}", weight = 1f, heading = true)
            }
        }
        Row {
            TableCell(text = "Payment Mode - ${feePaymentInfo.paymodename}", weight = 1f, heading = true)
        }
        // The column weights 0.45, 0.2 and 0.2 add up to 0.85. The summary rows below use 0.65 and
        // 0.2, which also add up to 0.85, so their amounts line up under the Amount column.
        Row {
            TableCell(text = "Category", weight = 0.45f, heading = true)
            TableCell(text = "Tax", weight = 0.2f, heading = true, alignment = TextAlign.End)
            TableCell(text = "Amount", weight = 0.2f, heading = true, alignment = TextAlign.End)
        }
        // The counter numbers the category rows from 1 and is not reset afterwards. With three
        // categories, an optional previous-balance row is numbered 4.
        var count = 1
        for (x in feePaymentInfo.paidmetainfo) {
            Row {
                TableCell(text = "$count. ${x.categoryname}", weight = 0.45f)
                TableCell(text = "₹ ${x.categorytax}", weight = 0.2f, alignment = TextAlign.End)
                // Discount categories are shown negated, so a discount category with amount 200
                // appears as ₹ -200, while its tax cell still shows the raw value.
                TableCell(text = "₹ ${if (x.isdiscountcategory) x.categoryamount * -1 else x.categoryamount}", weight = 0.2f, alignment = TextAlign.End)
            }
            count++
        }
        // The previous-balance line appears only when the balance is strictly positive. A zero or
        // negative balance gets no row of its own.
        if (feePaymentInfo.prevBalance > 0) {
            Row {
                TableCell(text = "$count. Previous Balance ", weight = 0.45f)
                TableCell(text = "", weight = 0.2f, alignment = TextAlign.End)
                TableCell(text = "₹ ${feePaymentInfo.prevBalance}", weight = 0.2f, alignment = TextAlign.End)
            }
        }
        Row {
            TableCell(text = "Amount", weight = 0.65f, heading = true, alignment = TextAlign.End)
            // The previous balance is added here whether or not its row was shown. A total of 1000
            // with a previous balance of 250 displays 1250, and a balance of -50 would display 950
            // with no matching line.
            TableCell(text = "₹ ${feePaymentInfo.totalamountwithoutax + feePaymentInfo.prevBalance}", weight = 0.2f, alignment = TextAlign.End)
        }
        // The tax row is hidden when the tax amount is zero or less, but the sub-total below is
        // still shown for main fees.
        if (feePaymentInfo.taxamount > 0) {
            Row {
                TableCell(text = "Tax", weight = 0.65f, heading = true, alignment = TextAlign.End)
                TableCell(text = "₹ ${feePaymentInfo.taxamount}", weight = 0.2f, alignment = TextAlign.End)
            }
        }
        // The sub-total, discount and final-total rows exist only for main fees. The final total
        // is derived from the sub-total and discount rather than read from the payment.
        if (!isOtherFee) {
            Row {
                TableCell(text = "Sub Total ( Amount + Tax  )", weight = 0.65f, heading = true, alignment = TextAlign.End)
                TableCell(text = "₹ ${feePaymentInfo.finalamount}", weight = 0.2f, alignment = TextAlign.End)
            }
            Row {
                TableCell(text = "Discount Amount", weight = 0.65f, heading = true, alignment = TextAlign.End)
                // Subtracting from 0.0 shows the discount as a negative figure, so a discount of
                // 100 appears as ₹ -100.0.
                TableCell(text = "₹ ${0.0 - feePaymentInfo.discountamount}", weight = 0.2f, alignment = TextAlign.End)
            }
            Row {
                TableCell(text = "Final Total Amount", weight = 0.65f, heading = true, alignment = TextAlign.End)
                // This is the sub-total minus the discount. For example, 1180 - 100 shows ₹ 1080,
                // the same value passed to MainFeeText and mainFeeMsg as the net amount.
                TableCell(text = "₹ ${feePaymentInfo.finalamount - feePaymentInfo.discountamount}", weight = 0.2f, alignment = TextAlign.End)
            }
        }
        Row {
            TableCell(text = "Amount Paid", weight = 0.65f, heading = true, alignment = TextAlign.End)
            TableCell(text = "₹ ${feePaymentInfo.payamount}", weight = 0.2f, alignment = TextAlign.End)
        }
        // The new balance is shown only for main fees, because other fees carry no running balance
        // on this screen.
        if (!isOtherFee) {
            Row {
                TableCell(text = "New Balance", weight = 0.65f, heading = true, alignment = TextAlign.End)
                TableCell(text = "₹ ${feePaymentInfo.newbalance}", weight = 0.2f, alignment = TextAlign.End)
            }
        }
        Row {
            TableCell(text = "Remarks - ${feePaymentInfo.transactionremarks}", weight = 1f, heading = true)
        }
        // When paymode equals 3, the payment is split between cash and online amounts, and this
        // row shows both parts.
        if (feePaymentInfo.paymode == 3) {
            Row {
                TableCell(text = "Cash Amount : ₹ ${feePaymentInfo.copcashamount},  Online Amount : ₹ ${feePaymentInfo.coponlineamount}", weight = 1f, heading = true)
            }
        }

        // The button row takes 90% of the width and is centred, with each button weighted equally
        // on either side of a 5 dp spacer.
        Column(modifier = Modifier.fillMaxWidth().padding(spacing.small), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Back goes through the activity's back dispatcher instead of the NavController,
                // so any registered back callbacks run as well.
                Button(modifier = Modifier.weight(1f), onClick = {
                    onBackPressedDispatcher?.onBackPressed()
                }, content = ComposableSingletonsFeePaidInfoDetailsScreenKt.goBackButtonContent)
                Spacer(modifier = Modifier.width(5.dp))
                // Printing rebuilds the category list with the same discount negation used in the
                // table, so the paper receipt matches the screen line by line.
                Button(modifier = Modifier.weight(1f), onClick = {
                    // Get Category Wise Amount List
                    val categoryAmountList = arrayListOf<PrintCategoryItem>()
                    feePaymentInfo.paidmetainfo.forEach {
                        // Each PrintCategoryItem holds only the name and the signed amount, so
                        // per-category tax is not carried into the printed receipt.
                        val item = PrintCategoryItem(it.categoryname, if (it.isdiscountcategory) it.categoryamount * -1 else it.categoryamount)
                        categoryAmountList.add(item)
                    }
                    // Check Other Fee or Main Fee
                    if (isOtherFee) {
                        // For other fees, only the student, school, receipt, date, remarks and
                        // category data are passed, with finalamount supplied for both of its
                        // amount arguments. The balance, tax and discount fields are left out.
                        val otherfeetext = OtherFeeText(
                            feePaymentInfo.studentinfo.searchdata,
                            feePaymentInfo.studentinfo.classname,
                            feePaymentInfo.studentinfo.sectionname,
                            schoolName,
                            schoolAddress,
                            schoolCity,
                            schoolState,
                            schoolNo,
                            schoolEmail,
                            feePaymentInfo.receiptno,
                            feePaymentInfo.transactiondate,
                            feePaymentInfo.finalamount,
                            feePaymentInfo.finalamount,
                            feePaymentInfo.transactionremarks,
                            categoryAmountList
                        )
                        // A new BluetoothPrinter is built from the current context on every press,
                        // so no printer connection is kept by this screen between prints.
                        BluetoothPrinter(context).printFeeReciept(otherfeetext)
                    } else {
                        // The main-fee receipt gets the same derived figures shown on screen: the
                        // amount including the previous balance, and the final total after the
                        // discount. It also gets the pay mode and the cash and online split.
                        val mainfeetext = MainFeeText(
                            feePaymentInfo.studentinfo.searchdata,
                            feePaymentInfo.studentinfo.classname,
                            feePaymentInfo.studentinfo.sectionname,
                            schoolName,
                            schoolAddress,
                            schoolCity,
                            schoolState,
                            schoolNo,
                            schoolEmail,
                            feePaymentInfo.receiptno,
                            feePaymentInfo.transactionmonth,
                            feePaymentInfo.transactiondate,
                            feePaymentInfo.totalamountwithoutax + feePaymentInfo.prevBalance,
                            feePaymentInfo.taxamount,
                            feePaymentInfo.finalamount,
                            feePaymentInfo.discountamount,
                            feePaymentInfo.finalamount - feePaymentInfo.discountamount,
                            feePaymentInfo.payamount,
                            feePaymentInfo.prevBalance,
                            feePaymentInfo.newbalance,
                            feePaymentInfo.transactionremarks,
                            categoryAmountList,
                            feePaymentInfo.paymode,
                            feePaymentInfo.paymodename,
                            feePaymentInfo.copcashamount,
                            feePaymentInfo.coponlineamount
                        )
                        BluetoothPrinter(context).printFeeReciept(mainfeetext)
                    }
                }, content = ComposableSingletonsFeePaidInfoDetailsScreenKt.printButtonContent)
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(spacing.small)) {
            // The WhatsApp button repeats the print button's category list and branching, but it
            // produces message text instead of a print layout, so changes to one path usually need
            // the same change in the other.
            Button(modifier = Modifier.weight(1f), onClick = {
                // Get Category Wise Amount List
                val categoryAmountList = arrayListOf<PrintCategoryItem>()
                feePaymentInfo.paidmetainfo.forEach {
                    val item = PrintCategoryItem(it.categoryname, if (it.isdiscountcategory) it.categoryamount * -1 else it.categoryamount)
                    categoryAmountList.add(item)
                }
                // Check Other Fee or Main Fee
                if (isOtherFee) {
                    // These arguments match the OtherFeeText call one for one, so the printed
                    // receipt and the message carry the same figures.
                    val otherfeemsg = otherFeeMsg(
                        feePaymentInfo.studentinfo.searchdata,
                        feePaymentInfo.studentinfo.classname,
                        feePaymentInfo.studentinfo.sectionname,
                        schoolName,
                        schoolAddress,
                        schoolCity,
                        schoolState,
                        schoolNo,
                        schoolEmail,
                        feePaymentInfo.receiptno,
                        feePaymentInfo.transactiondate,
                        feePaymentInfo.finalamount,
                        feePaymentInfo.finalamount,
                        feePaymentInfo.transactionremarks,
                        categoryAmountList
                    )
                    // The message goes to the student's mobile number as returned with the
                    // payment, which is the same number shown under the student name.
                    SendWhatsAppMSG(feePaymentInfo.studentinfo.mobile, otherfeemsg, context)
                } else {
                    // These arguments match the MainFeeText call one for one, including the
                    // derived amount and final total, so the printed receipt and the message
                    // agree.
                    val mainfeemsg = mainFeeMsg(
                        feePaymentInfo.studentinfo.searchdata,
                        feePaymentInfo.studentinfo.classname,
                        feePaymentInfo.studentinfo.sectionname,
                        schoolName,
                        schoolAddress,
                        schoolCity,
                        schoolState,
                        schoolNo,
                        schoolEmail,
                        feePaymentInfo.receiptno,
                        feePaymentInfo.transactionmonth,
                        feePaymentInfo.transactiondate,
                        feePaymentInfo.totalamountwithoutax + feePaymentInfo.prevBalance,
                        feePaymentInfo.taxamount,
                        feePaymentInfo.finalamount,
                        feePaymentInfo.discountamount,
                        feePaymentInfo.finalamount - feePaymentInfo.discountamount,
                        feePaymentInfo.payamount,
                        feePaymentInfo.prevBalance,
                        feePaymentInfo.newbalance,
                        feePaymentInfo.transactionremarks,
                        categoryAmountList,
                        feePaymentInfo.paymode,
                        feePaymentInfo.paymodename,
                        feePaymentInfo.copcashamount,
                        feePaymentInfo.coponlineamount
                    )
                    // Sending uses the same mobile number and the current context. Nothing from
                    // the send is fed back into this screen's state.
                    SendWhatsAppMSG(feePaymentInfo.studentinfo.mobile, mainfeemsg, context)
                }
            }, content = ComposableSingletonsFeePaidInfoDetailsScreenKt.sendWhatsAppCopyButtonContent)
        }
        Divider(Modifier.padding(bottom = spacing.medium))
    }
}

@Composable
fun printOtherFee(viewModel: FeeViewModel, totalAmout: Double, transactionremarks: String) {
}
