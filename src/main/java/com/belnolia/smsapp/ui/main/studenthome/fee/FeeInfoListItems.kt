/*
 * Builds the parts of the student fee list screen: a header, the session summary, the
 * previous-session balance, one card per month and the payment section. The caller owns the month
 * list. Month cards never change it themselves but hand a new list to updateFeeInfoMonths. The
 * payment section recomputes its selection and totals from whatever list it is given, so ticking a
 * month changes the amount on the next recomposition. Proceeding to pay stores the chosen months,
 * balance, charge, gateway key and student info in FeeViewModel before navigating to the pay
 * preview.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.data.models.feepreview.Month
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.StudentTopCard
import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.spacing

/**
 * A fixed banner with a set headline and image; it takes no data.
 */
@Composable
fun Header() {
    StudentTopCard(
        headline = "Your fee details are here!",
        color = Color.White,
        imageId = R.drawable.img_fee_students
    )
}

/**
 * Session summary: what was paid, what is still due and the last payment.
 */
@Composable
fun feeInfoListHeader(
    spacing: Spacing,
    feeInfo: FeePreview,
    onClick: () -> Unit
) {
    // The whole card only calls onClick when tapped. Its four figures are shown as they come,
    // without rounding.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            .clickable { onClick() },
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium)
        ) {
            Text(
                text = "Session Fee Summary",
                modifier = Modifier.padding(bottom = spacing.small),
                style = MaterialTheme.typography.titleMedium,
            )
            // Equal weights split each row between its two figures.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The newline stacks each label above its amount within one centred Text.
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Paid till now\n₹ ${feeInfo.totalamountpaidtillnow}",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Pending in session\n₹ ${feeInfo.totalpendingamountofsession}",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Row(
                modifier = Modifier.padding(top = spacing.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Last paid\n₹ ${feeInfo.lastamountpaid}",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Balance till now\n₹ ${feeInfo.totalbalanceamounttillnow}",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Shown while unpaid months are ticked: the amount to pay online and the button to the pay
 * preview. The balance left from part-paid months is paid along with them.
 */
@Composable
fun feeInfoListPaymentSection(
    spacing: Spacing,
    feeInfo: FeePreview,
    feeInfoMonths: List<Month>,
    viewModel: FeeViewModel,
    navController: NavController
) {
    // Only months that are both ticked and still unpaid count, so a paid month whose tick flag is
    // still set is ignored.
    val selectedMonths = feeInfoMonths.filter { it.monthCheckedForPayment && !it.isfeepaid }
    // The ticked months are added to the carried balance, then rounded to two places. For example,
    // two months of 1500.0 and a balance of 250.5 give 3250.5.
    val totalAmountToBePaid = formatDoubleUpto2place(
        selectedMonths.sumOf { it.monthlyamount } + feeInfo.totalbalanceamounttillnow
    )
    // The charge is worked out on the rounded fee total before the charge itself is added, so the
    // charge never includes itself.
    val gatewayCharge = calculateTransactionCharge(feeInfo.paymentgateway, totalAmountToBePaid)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium),
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium)
        ) {
            // With April and May ticked this reads "2 month(s) selected : April, May"; with
            // nothing ticked it reads "0 month(s) selected : ".
            Text(
                text = "${selectedMonths.size} month(s) selected : " +
                        selectedMonths.joinToString(", ") { it.monthname },
                style = MaterialTheme.typography.bodyMedium
            )
            // The balance line appears only when the balance is positive, but the balance is added
            // into the total above whatever its sign.
            if (feeInfo.totalbalanceamounttillnow > 0) {
                Text(
                    text = "Balance amount : ₹ ${feeInfo.totalbalanceamounttillnow}",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The charge is added only when the school passes it on to the payer.
            if (gatewayCharge > 0) {
                Text(
                    text = "Transaction charge : ₹ $gatewayCharge",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The pay preview route carries no arguments, so these details reach the next screen
            // only through the shared FeeViewModel. They must therefore be set before navigating.
            // A missing gateway gives an empty key id.
            Button(
                onClick = {
                    viewModel.setCurrentPayInfo(
                        feeMonth = selectedMonths,
                        prevBalance = feeInfo.totalbalanceamounttillnow,
                        gatewayCharge = gatewayCharge,
                        gatewayKeyId = feeInfo.paymentgateway?.gatewaykeyid ?: "",
                        studentInfo = feeInfo.studentinfo
                    )
                    navController.navigate(StudentAppScreen.Fee.FeePayPreview.route)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.small)
            ) {
                // The total is rounded again after the charge is added, because the sum of two
                // doubles can gain extra decimals. For example, 3250.5 plus a charge of 30.0 shows
                // 3280.5.
                Text(
                    text = "Proceed to Pay ₹ ${formatDoubleUpto2place(totalAmountToBePaid + gatewayCharge)}",
                    color = Color.White
                )
            }
        }
    }
}

/**
 * Shows the balance carried over from the previous session as given, with its remark only when the
 * remark is non-empty.
 */
@Composable
fun feeInfoListPrevSessionBalance(
    spacing: Spacing,
    feeInfo: FeePreview
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium),
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium)
        ) {
            Text(
                text = "Previous Session Balance",
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = "₹ " + feeInfo.prevsessionbal,
                modifier = Modifier.padding(top = spacing.small, bottom = spacing.small),
                style = MaterialTheme.typography.titleLarge
            )
            if (feeInfo.prevsessionbalanceremark.isNotEmpty()) {
                Text(
                    text = feeInfo.prevsessionbalanceremark,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * One month of the session. An unpaid month can be ticked for payment; a paid one offers its
 * receipt from the menu.
 */
@Composable
fun feeInfoListMonthItem(
    feeInfoMonths: List<Month>,
    feeInfo: FeePreview,
    viewModel: FeeViewModel,
    monthListIndex: Int,
    updateFeeInfoMonths: (List<Month>) -> Unit
) {
    val spacing = MaterialTheme.spacing
    // monthListIndex must be a valid index into feeInfoMonths, otherwise this line throws
    // IndexOutOfBoundsException.
    val month = feeInfoMonths[monthListIndex]
    // Each card keeps its own menu flag across recompositions, and the flag starts closed.
    val showMenu = remember {
        mutableStateOf(false)
    }
    // The list is replaced, not changed in place, so the screen recomposes with the new ticks.
    val setChecked: (Boolean) -> Unit = { checked ->
        updateFeeInfoMonths(
            feeInfoMonths.mapIndexed { index, item ->
                if (index == monthListIndex) item.copy(monthCheckedForPayment = checked) else item
            }
        )
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium),
    ) {
        Column(
            modifier = Modifier
                .padding(spacing.medium)
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = spacing.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Paid months get no checkbox, so they cannot be ticked from here.
                if (!month.isfeepaid) {
                    Checkbox(
                        checked = month.monthCheckedForPayment,
                        onCheckedChange = setChecked
                    )
                }
                // Weights of 0.9 and 0.1 give the month name nine tenths of the row and the menu
                // icon the last tenth.
                Text(
                    modifier = Modifier.weight(0.9f),
                    text = month.monthname,
                    style = MaterialTheme.typography.titleMedium,
                )
                Box(
                    modifier = Modifier
                        .weight(0.1f)
                        .clickable { showMenu.value = true },
                ) {
                    Image(
                        modifier = Modifier.align(
                            Alignment.TopEnd
                        ),
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = ""
                    )
                    // The menu chooses between Pay and GetPDF from the same isfeepaid flag that
                    // hides the checkbox.
                    FeeDropDown(
                        expanded = showMenu.value,
                        isPaid = month.isfeepaid,
                        onItemClick = {
                            when (it) {
                                // Pay only ticks the month, just like the checkbox. The payment
                                // itself starts from the payment section.
                                FeeMenu.Pay -> setChecked(true)
                                // The receipt PDF is requested through the view model using this
                                // month's transaction id.
                                FeeMenu.GetPDF -> viewModel.getFeePaidDetailsInfoPDF(
                                    month.transactionid,
                                    false,
                                    false
                                )
                                else -> {}
                            }
                            showMenu.value = false
                        },
                        onDismiss = {
                            showMenu.value = false
                        },
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Due on " + month.duedate,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Paid months show when they were paid; unpaid months show their paystatus text as
                // it is.
                Text(
                    modifier = Modifier.weight(1f),
                    text = if (month.isfeepaid) "Paid on " + month.paymentat else month.paystatus,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Text(
                text = "₹ " + month.monthlyamount,
                modifier = Modifier
                    .padding(top = spacing.small, bottom = spacing.small),
                style = MaterialTheme.typography.titleLarge
            )
            // The marker uses the same flag as the checkbox and the menu, so all three always
            // agree.
            FeeStatusMarker(month.isfeepaid)
        }
    }
}
