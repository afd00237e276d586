/*
 * Builds the other-fee list as LazyListScope items, plus the card for one payment and a fixed top
 * card laid out in a ConstraintLayout. The list puts a header item and a fee-collection item
 * first, then one card per OtherItem in the FeePay state. Every card reuses the admin dropdown and
 * the menu-state actions from the fee info package. Each card's menu choices go to a
 * FeeMenuActionHandler built for that one payment. Most parameters are passed on to the header as
 * State objects rather than as read values.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.feepay.FeePay
import com.belnolia.smsapp.data.models.feepreview.OtherItem
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.info.CollapseMenuAction
import com.belnolia.smsapp.ui.main.adminhome.fee.info.ExpandMenuAction
import com.belnolia.smsapp.ui.main.adminhome.fee.info.FeeInfoAdminDropDown
import com.belnolia.smsapp.ui.main.adminhome.fee.info.FeeInfoAdminMenu
import com.belnolia.smsapp.ui.main.adminhome.fee.info.MenuItemClickAction
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.spacing

/**
 * The other-fee list: the student's other-payment summary, the form to collect a new other fee,
 * then the other payments already made.
 */
fun LazyListScope.otherFeeListContent(
    otherFeePayItems: State<FeePay>,
    studentName: State<String>,
    className: State<String>,
    sectionName: State<String>,
    othrLastPaidAmount: State<Double>,
    othrBalAmount: State<Double>,
    navController: NavController,
    schoolAdmno: State<String>,
    offlineAccountNo: State<String>,
    viewModel: FeeViewModel
) {
    // FeeInfoHeaderItem is built as an object and its Content is called inside with. It receives
    // the State objects without reading them here.
    item {
        with(
            FeeInfoHeaderItem(
                studentName, className, sectionName, othrLastPaidAmount, othrBalAmount,
                navController, schoolAdmno, offlineAccountNo
            )
        ) { Content() }
    }
    item {
        with(MainScreenFeesItem(viewModel, navController)) { Content() }
    }
    // otherFeePayItems.value is read while the list content runs, so a new FeePay rebuilds these
    // rows. No key is given, so rows are identified by position, and each row gets its own handler
    // bound to its payment.
    items(otherFeePayItems.value.otheritems) { payInfo ->
        otherFeePaidItem(payInfo, FeeMenuActionHandler(viewModel, payInfo, navController))
    }
}

/**
 * Card for one paid other-fee transaction: receipt number and overflow menu, then paid date and
 * mode, then the total, then the numbered item lines.
 */
@Composable
private fun otherFeePaidItem(payInfo: OtherItem, onMenuClick: (FeeInfoAdminMenu) -> Unit) {
    val spacing = MaterialTheme.spacing
    // The menu flag is held per card and starts closed.
    val isMenuExpanded = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium),
    ) {
        Column(modifier = Modifier.padding(spacing.medium)) {
            Row(
                modifier = Modifier.padding(bottom = spacing.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(0.9f),
                    text = "Receipt No - ${payInfo.receiptno}",
                    style = MaterialTheme.typography.titleMedium,
                )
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
                    // The entry list is the same for every card here, unlike month cards, which
                    // change it by paid status.
                    FeeInfoAdminDropDown(
                        expanded = isMenuExpanded.value,
                        items = listOf(
                            FeeInfoAdminMenu.FeeInfo,
                            FeeInfoAdminMenu.PDFReceipt,
                            FeeInfoAdminMenu.Revert,
                            FeeInfoAdminMenu.RaiseConcern
                        ),
                        onItemClick = MenuItemClickAction(onMenuClick, isMenuExpanded),
                        onDismiss = CollapseMenuAction(isMenuExpanded)
                    )
                }
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Paid on " + payInfo.paidon,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = payInfo.paymode,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Text(
                text = "₹ " + payInfo.transactionamount,
                modifier = Modifier.padding(top = spacing.small, bottom = spacing.small),
                style = MaterialTheme.typography.titleLarge
            )
            // Lines are numbered from 1. For example, index 0 with description Bus and amount
            // 500.0 gives "1. Bus - ₹ 500.0".
            payInfo.otheritemsinfo.forEachIndexed { index, item ->
                Text(
                    text = "${index + 1}. ${item.description} - ₹ ${item.amount}",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Places four texts and an overflow icon in the calling ConstraintLayout. educationalYear is the
 * only value taken from outside, and it goes into the second text.
 */
@Composable
fun ConstraintLayoutScope.topCardOtherFeeLayout(spacing: Spacing, educationalYear: String) {
    // createRefs is destructured into five references, one for each child placed below.
    val (schoolName, edu, clock, class2, toggleMenu) = createRefs()

    // Shared start guideline so the three stacked texts line up on the same left edge.
    val verticalChainPart1 = createGuidelineFromStart(spacing.small)

    Text(
        text = "Global School",
        style = MaterialTheme.typography.bodyMedium,
        maxLines = 1,
        modifier = Modifier.constrainAs(schoolName) {
            start.linkTo(verticalChainPart1)
            end.linkTo(parent.end, 5.dp)
            // The left stack chains from the top down: schoolName under the parent's top, edu
            // under schoolName, and class2 under edu, each with a small gap.
            top.linkTo(parent.top, spacing.small)
            // Fixed 200.dp widths combined with maxLines = 1 keep each stacked text to a single
            // line at that width.
            width = Dimension.value(200.dp)
            height = Dimension.wrapContent
        }
    )

    Text(
        text = "Edu. Year:${educationalYear}",
        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
        maxLines = 1,
        modifier = Modifier.constrainAs(edu) {
            start.linkTo(verticalChainPart1)
            end.linkTo(parent.end, spacing.small)
            top.linkTo(schoolName.bottom, spacing.small)
            width = Dimension.value(200.dp)
            height = Dimension.wrapContent
        }
    )

    Text(
        text = "Section-A",
        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
        maxLines = 1,
        modifier = Modifier.constrainAs(class2) {
            start.linkTo(verticalChainPart1)
            end.linkTo(parent.end, spacing.small)
            top.linkTo(edu.bottom, spacing.small)
            width = Dimension.value(200.dp)
            height = Dimension.wrapContent
            // The last text is linked to the bottom, so the stack sets the card height.
            bottom.linkTo(parent.bottom, spacing.small)
        }
    )

    Text(
        text = "main",
        style = MaterialTheme.typography.bodyMedium,
        maxLines = 1,
        modifier = Modifier.constrainAs(clock) {
            // This text and the icon hang off the parent's end edge and align to the tops of edu
            // and class2 respectively, so they follow the stack vertically.
            end.linkTo(parent.end, spacing.large)
            top.linkTo(edu.top)
            width = Dimension.value(20.dp)
            height = Dimension.wrapContent
        }
    )

    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = "",
        modifier = Modifier.constrainAs(toggleMenu) {
            end.linkTo(parent.end, spacing.medium)
            top.linkTo(class2.top)
            width = Dimension.value(30.dp)
            height = Dimension.wrapContent
        }
    )
}
