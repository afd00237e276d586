/*
 * Draws the pie-chart card's header inside an enclosing ConstraintLayout, since it extends
 * ConstraintLayoutScope. It shows a bordered, padded title at the start and a tinted refresh icon
 * at the end. Placement comes from PieChartTitleConstraints and PieChartRefreshConstraints. It
 * matches the bar-chart header except for the text and the title's end padding.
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
fun ConstraintLayoutScope.pieChartSectionConstraints(spacing: Spacing) {
    // Each reference links one child to its constraint object through constrainAs. The references
    // are created fresh on each call.
    val (title, refresh) = createRefs()
    // The border comes before padding, so it outlines the full-width title and the text sits
    // inside it. The end padding is zero, so text may run right up to the border. With
    // spacing.medium at 8.dp the start inset is 16.dp.
    val titleModifier = Modifier
        .constrainAs(title, PieChartTitleConstraints)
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
            end = 0.dp,
            top = spacing.medium,
            bottom = spacing.medium
        )
    // softWrap keeps its default here, so a long title can still wrap.
    Text(
        text = "Fee info for this Month",
        modifier = titleModifier,
        fontSize = 20.sp,
        fontWeight = FontWeight.Black
    )
    // The 50.dp size is fixed before the end padding is taken off. With spacing.medium at 8.dp the
    // glyph is drawn in a 42.dp by 50.dp area.
    Icon(
        painter = painterResource(id = R.drawable.refresh_icon),
        contentDescription = "refresh",
        modifier = Modifier
            .constrainAs(refresh, PieChartRefreshConstraints)
            .height(50.dp)
            .width(50.dp)
            .padding(end = spacing.medium),
        tint = mainColor
    )
}
