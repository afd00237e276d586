/*
 * Draws the bar-chart card's header inside an enclosing ConstraintLayout, since it extends
 * ConstraintLayoutScope. It shows a bordered, padded title at the start and a tinted refresh icon
 * at the end. Where each child sits comes from BarChartTitleConstraints and
 * BarChartRefreshConstraints, so moving either child means editing those objects.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Title row of the chart card: the title at the start, the refresh icon at the end.
 */
@Composable
fun ConstraintLayoutScope.barChartSectionConstraints(spacing: Spacing) {
    // Each reference links one child to its constraint object through constrainAs. Each call
    // creates fresh references.
    val (title, refresh) = createRefs()
    // constrainAs comes first and fillMaxWidth lets the title span the parent. The border is
    // applied before padding, so it traces the outer bounds and the padding keeps the text inside
    // it. For example, with spacing.medium at 8.dp the text sits 16.dp in from each side and 8.dp
    // from the top and bottom.
    val titleModifier = Modifier
        .constrainAs(title, BarChartTitleConstraints)
        .fillMaxWidth()
        .border(
            width = 1.dp,
            color = mainColor,
            shape = RoundedCornerShape(
                topStart = 1.dp,
                topEnd = 1.dp,
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
        )
        .padding(
            start = spacing.medium * 2,
            end = spacing.medium * 2,
            top = spacing.medium,
            bottom = spacing.medium
        )
    // softWrap lets a long title break onto more lines instead of being cut off.
    Text(
        text = "Fee analysis " + " class wise",
        modifier = titleModifier,
        fontSize = 20.sp,
        fontWeight = FontWeight.Black,
        softWrap = true
    )
    // Size is set before padding, so the end padding comes out of the 50.dp box. With
    // spacing.medium at 8.dp the glyph gets 42.dp of width and 50.dp of height.
    Icon(
        painter = painterResource(id = R.drawable.refresh_icon),
        contentDescription = "refresh",
        modifier = Modifier
            .constrainAs(refresh, BarChartRefreshConstraints)
            .height(50.dp)
            .width(50.dp)
            .padding(end = spacing.medium),
        tint = mainColor
    )
}
