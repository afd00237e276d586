/*
 * Builds the parts of a student's fee profile screen as separate composables: a dispatcher on the
 * load result, a header, buttons to other fees and parent commitments, a balance-clear card, a pay
 * button, a previous-session card and one card per month. The month cards and the pay button share
 * one MutableState list of Month. Ticking a month replaces that list, and the pay button
 * recomputes its total from it on each recomposition. Navigation goes through NavController
 * routes, and the data the next screen needs is written into FeeViewModel states, or set through
 * setCurrentPayInfo, before navigate is called.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.data.models.feepreview.Month
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.Marker
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.common.feeInfoTopNameHolder
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Draws the student's fee profile once it has loaded; a null value draws nothing.
 */
@Composable
fun feeInfoScreenContent(
    viewModel: FeeViewModel,
    student: String,
    feeInfoData: State<Resource<FeePreview>?>,
    cls: String,
    sec: String,
    SchoolAdmno: String,
    offlinefeeledgerno: String,
    navController: NavController
) {
    when (val response = feeInfoData.value) {
        // Loading is matched as a single object, so it carries no payload, and while it lasts the
        // whole content is a progress bar.
        Resource.Loading -> {
            FullScreenProgressbar()
        }

        is Resource.Success -> {
            // Only Success carries the FeePreview. The student, class and section strings come
            // from the caller, not from the response.
            feeInfoList(
                feeInfo = response.result,
                viewModel = viewModel,
                studentName = student,
                className = cls,
                sectionName = sec,
                schoolAdmno = SchoolAdmno,
                offlinefeeledgerno = offlinefeeledgerno,
                navController = navController
            )
        }

        is Resource.Failure -> {
            // A 204 in the body means the student has no fee set up yet.
            if (response.errorMsgBody.contains("204")) {
                // Only this no-data case passes false as the second argument to onAPIFailed; the
                // other failure leaves that argument at its default.
                onAPIFailed("No data for fee info", false)
            } else {
                // The message joins the description and the code, for example "Fee Info(Not
                // Found-404)".
                onAPIFailed("Fee Info(${response.errorCodeDescription}-${response.errorCode})")
            }
        }

        null -> {}
    }
}

/**
 * Passes the student's identity, plus the last amount paid and the total balance from the preview,
 * on to the shared top holder. It adds no layout of its own.
 */
@Composable
fun feeInfoStudentHeaderItem(
    studentName: String,
    className: String,
    sectionName: String,
    feeInfo: FeePreview,
    navController: NavController,
    schoolAdmno: String,
    offlinefeeledgerno: String
) {
    feeInfoTopNameHolder(
        studentName,
        className,
        sectionName,
        feeInfo.lastamountpaid,
        feeInfo.totalbalanceamounttillnow,
        navController,
        schoolAdmno,
        offlinefeeledgerno
    )
}

/**
 * Entries to the other-fee collection and to the parent's payment commitments.
 */
@Composable
fun feeInfoOtherFeeButtonsItem(
    spacing: Spacing,
    viewModel: FeeViewModel,
    feeInfo: FeePreview,
    navController: NavController
) {
    // The two buttons split the row equally through weight(1f), with a small spacer between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Unlike the commitment button, this action is built with the view model and the fee
        // preview as well as the nav controller.
        Button(
            onClick = OtherFeeClickAction(viewModel, feeInfo, navController),
            modifier = Modifier.weight(1f)
        ) {
            Text(text = stringResource(R.string.fee_other), color = Color.White)
        }
        Spacer(modifier = Modifier.width(spacing.small))
        Button(
            onClick = ParentCommitmentClickAction(navController),
            modifier = Modifier.weight(1f)
        ) {
            Text(text = stringResource(R.string.fee_parent_commitnet), color = Color.White)
        }
    }
}

/**
 * The balance left over from part-paid months, with the way to clear it on its own.
 */
@Composable
fun feeInfoBalanceClearItem(
    spacing: Spacing,
    viewModel: FeeViewModel,
    feeInfo: FeePreview,
    navController: NavController
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium),
    ) {
        Row(
            modifier = Modifier.padding(spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The balance is shown as stored. It is not passed through formatDoubleUpto2place,
            // which the pay total uses.
            Text(
                modifier = Modifier.weight(1f),
                text = "Balance Amount\n₹ ${feeInfo.totalbalanceamounttillnow}",
                style = MaterialTheme.typography.titleMedium
            )
            // Pay info is set before navigate is called, so it is already in the view model when
            // the balance payment route opens.
            Button(
                onClick = {
                    // The balance alone is paid, so no month goes with it.
                    ResetPayVairables(viewModel)
                    viewModel.setCurrentPayInfo(
                        feeMonth = emptyList(),
                        prevBalance = feeInfo.totalbalanceamounttillnow
                    )
                    navController.navigate(AdminAppScreen.StudentFeeProfile.InMidBalanceClearPayment.route)
                }
            ) {
                Text(text = stringResource(R.string.fee_in_mid_bal_clear), color = Color.White)
            }
        }
    }
}

/**
 * Shown while unpaid months are ticked: the total of those months and the balance, and the button
 * to the pay preview.
 */
@Composable
fun feeInfoPayButtonItem(
    spacing: Spacing,
    feeInfo: FeePreview,
    state: MutableState<List<Month>>,
    viewModel: FeeViewModel,
    navController: NavController
) {
    // Adds up monthlyamount for months that are ticked and not yet paid, then adds the carried
    // balance. For example, two ticked unpaid months of 1500 and 2000 with a balance of 250 give
    // 3750, which formatDoubleUpto2place then rounds for display. A month that is ticked but
    // already paid is left out of the sum.
    val totalAmountToBePaid = formatDoubleUpto2place(
        state.value.filter { it.monthCheckedForPayment && !it.isfeepaid }
            .sumOf { it.monthlyamount } + feeInfo.totalbalanceamounttillnow
    )
    // FeePayNavigation receives the same state list, so it works with the ticks present at the
    // moment of the tap.
    Button(
        onClick = FeePayNavigation(viewModel, navController, state, feeInfo),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
    ) {
        TotalPayButtonText(totalAmountToBePaid)
    }
}

/**
 * Card for the balance carried over from the previous session. The remark line appears only when
 * the remark text is not empty.
 */
@Composable
fun feeInfoPrevSessionBalanceItem(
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
 * receipt, its details and its reversal from the menu.
 */
@Composable
fun feeInfoMonthItem(
    state: MutableState<List<Month>>,
    viewModel: FeeViewModel,
    navController: NavController,
    monthListIndex: Int
) {
    val spacing = MaterialTheme.spacing
    // The month is read by index from the shared list on every recomposition, so it reflects the
    // latest tick after setChecked replaces the list.
    val month = state.value[monthListIndex]
    // The menu flag belongs to this card alone. It survives recomposition and starts closed
    // whenever the card enters composition.
    val isMenuExpanded = remember { mutableStateOf(false) }
    // The list is replaced, not changed in place, so the screen recomposes with the new ticks.
    val setChecked: (Boolean) -> Unit = { checked ->
        state.value = state.value.mapIndexed { index, item ->
            if (index == monthListIndex) item.copy(monthCheckedForPayment = checked) else item
        }
    }
    // Maps each menu choice to its action. RaiseConcern and any other entry not listed fall into
    // else and do nothing here.
    val onMenuClick: (FeeInfoAdminMenu) -> Unit = {
        when (it) {
            // Choosing Pay from the menu ticks the month through the same setChecked the checkbox
            // uses.
            FeeInfoAdminMenu.Pay -> setChecked(true)

            // The transaction to show is handed to the details screen through view-model states
            // set before navigating. For month entries the other-fee flag is always false.
            FeeInfoAdminMenu.FeeInfo -> {
                viewModel.toBeGetFeetransactioId.value = month.transactionid
                viewModel.toBeGetisOtherFee.value = false
                viewModel.toBeGetisBalancePay.value = month.isbalanceclearinfo
                navController.navigate(AdminAppScreen.StudentFeeProfile.FeePaidDetailsInfo.route)
            }

            // Requests the PDF receipt from the view model directly, with no navigation.
            FeeInfoAdminMenu.PDFReceipt -> {
                viewModel.getFeePaidDetailsInfoPDF(month.transactionid, false, month.isbalanceclearinfo)
            }

            // The revert screen receives the transaction id, receipt number, amount as text and
            // payment date through view-model states, all set before navigate.
            FeeInfoAdminMenu.Revert -> {
                viewModel.toBeDeletetransactioId.value = month.transactionid
                viewModel.toBeDeleteReceiptNo.value = month.receiptno
                viewModel.toBeDeletePaidAmount.value = month.paidamount.toString()
                viewModel.toBeDeletePaidOn.value = month.paymentat
                navController.navigate(AdminAppScreen.StudentFeeProfile.RevertTransaction.route)
            }

            else -> Unit
        }
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium),
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium)
        ) {
            Row(
                modifier = Modifier.padding(bottom = spacing.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only unpaid months get a checkbox and the Pay menu entry, so a paid month cannot
                // be ticked from this card.
                if (!month.isfeepaid) {
                    Checkbox(
                        checked = month.monthCheckedForPayment,
                        onCheckedChange = setChecked
                    )
                }
                Text(
                    modifier = Modifier.weight(0.9f),
                    text = month.monthname,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The menu sits inside the narrow 0.1-weight box, so it opens from the overflow
                // icon at the end of the row.
                Box(
                    modifier = Modifier
                        .weight(0.1f)
                        .clickable(onClick = ExpandMenuAction(isMenuExpanded)),
                ) {
                    Image(
                        modifier = Modifier.align(Alignment.TopEnd),
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = ""
                    )
                    FeeInfoAdminDropDown(
                        expanded = isMenuExpanded.value,
                        items = if (month.isfeepaid) listOf(
                            FeeInfoAdminMenu.FeeInfo,
                            FeeInfoAdminMenu.PDFReceipt,
                            FeeInfoAdminMenu.Revert,
                            FeeInfoAdminMenu.RaiseConcern
                        ) else listOf(FeeInfoAdminMenu.Pay, FeeInfoAdminMenu.RaiseConcern),
                        onItemClick = MenuItemClickAction(onMenuClick, isMenuExpanded),
                        onDismiss = CollapseMenuAction(isMenuExpanded)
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
                // The second column shows the payment date once the month is paid, and the status
                // text from the data otherwise.
                Text(
                    modifier = Modifier.weight(1f),
                    text = if (month.isfeepaid) "Paid on " + month.paymentat else month.paystatus,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Text(
                text = "₹ " + month.monthlyamount,
                modifier = Modifier.padding(top = spacing.small, bottom = spacing.small),
                style = MaterialTheme.typography.titleLarge
            )
            // One CategoryCard is drawn for each category in the month's breakdown.
            month.feeinfo.forEach { feeCatInfo ->
                CategoryCard(feeCatInfo)
            }
            if (month.isfeepaid) {
                Text(
                    text = "Receipt No - ${month.receiptno} ( ${month.paymode} )",
                    modifier = Modifier.padding(top = spacing.small, bottom = spacing.small),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Marker receives the same paid flag that picks its label, so the label and the flag
            // always agree.
            Marker(
                stringResource(if (month.isfeepaid) R.string.fee_paid else R.string.fee_pending),
                month.isfeepaid
            )
        }
    }
}
