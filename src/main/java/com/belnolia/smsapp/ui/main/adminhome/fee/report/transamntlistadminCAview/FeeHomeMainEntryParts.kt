/*
 * Supplies the building blocks of the admin fee overview screen. feeHomeMainEntryItems adds fixed
 * LazyColumn items taken from ComposableSingletonsTransListAdminCAViewScreenKt. The two
 * ConstraintLayoutScope extensions lay out the children of a card. They can only be called inside
 * a ConstraintLayout, because they get their references from that scope's createRefs, and each
 * call makes new references.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.ui.theme.Spacing

/**
 * Rows of the fee overview: the total card, the class-wise list, the pie chart and the bar chart,
 * with small gaps between them.
 */
fun LazyListScope.feeHomeMainEntryItems() {
    // The order of these calls is the order on screen. There are four sections, with a gap item
    // after each of the first three, giving seven items in total and no gap after the bar chart.
    item(content = ComposableSingletonsTransListAdminCAViewScreenKt.feeAsOnCardItem)
    item(content = ComposableSingletonsTransListAdminCAViewScreenKt.feeAsOnCardGap)
    item(content = ComposableSingletonsTransListAdminCAViewScreenKt.classWiseFeeInfoItem)
    item(content = ComposableSingletonsTransListAdminCAViewScreenKt.classWiseFeeInfoGap)
    item(content = ComposableSingletonsTransListAdminCAViewScreenKt.pieChartSectionItem)
    item(content = ComposableSingletonsTransListAdminCAViewScreenKt.pieChartSectionGap)
    item(content = ComposableSingletonsTransListAdminCAViewScreenKt.barChartSectionItem)
}

/**
 * Inside the total card: the label at the top start and the total below it, in white.
 */
@Composable
fun ConstraintLayoutScope.feeAsOnCardConstraints(spacing: Spacing, totalFees: Int) {
    // The label is tied to the parent's top and start. The amount is linked to the label's bottom
    // and to the parent's bottom, so it stays under the label and sets the card's lower edge.
    val (label, amount) = createRefs()
    Text(
        text = "Total Fees",
        modifier = Modifier
            .constrainAs(label) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            .padding(start = spacing.medium, top = spacing.medium),
        color = Color.White,
        style = MaterialTheme.typography.titleSmall
    )
    Text(
        text = "\u20B9 $totalFees",
        modifier = Modifier
            .constrainAs(amount) {
                top.linkTo(label.bottom)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            }
            .padding(start = spacing.medium, bottom = spacing.medium),
        color = Color.White,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * One class row: its colour dot, its name and, at the end, its amount.
 */
@Composable
fun ConstraintLayoutScope.classWiseFeeInfoConstraints(classData: SampleClassData) {
    // Each of the three children links its top and bottom to the parent, which centres them on one
    // line. The name starts where the dot ends, and the amount is pinned to the parent's end.
    val (dot, name, amount) = createRefs()
    Box(
        modifier = Modifier
            .constrainAs(dot) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .padding(start = 10.dp)
            .size(16.dp)
            .background(classData.color, CircleShape)
    )
    Text(
        text = classData.className,
        modifier = Modifier
            .constrainAs(name) {
                start.linkTo(dot.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .padding(start = 10.dp, top = 10.dp, bottom = 10.dp),
        style = MaterialTheme.typography.bodyMedium
    )
    Text(
        text = "\u20B9 " + classData.amount,
        modifier = Modifier
            .constrainAs(amount) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .padding(end = 10.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyMedium
    )
}
