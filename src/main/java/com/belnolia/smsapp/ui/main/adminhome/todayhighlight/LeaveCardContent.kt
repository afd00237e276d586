/*
 * Draws the top of a leave card inside a ConstraintLayout: a title and a count line stacked at the
 * top left, and a fixed-size picture at the right edge. The caller supplies the count, the spacing
 * scale and the picture's background colour.
 */
package com.belnolia.smsapp.ui.main.adminhome.todayhighlight

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Header of today's leave list: the title and the number on leave beside the leave picture.
 */
@Composable
fun ConstraintLayoutScope.leaveCardScreenConstraintContent(leaveCount: Int, spacing: Spacing, colorBg: Color) {
    // Three references, one for each child below, and each is bound once by constrainAs.
    val (title, count, image) = createRefs()
    Text(
        text = "Today's on Leave",
        style = MaterialTheme.typography.titleLarge,
        color = mainColor,
        modifier = Modifier.constrainAs(title) {
            start.linkTo(parent.start, spacing.medium)
            top.linkTo(parent.top, spacing.medium)
        }
    )
    Text(
        text = "$leaveCount on leave",
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.constrainAs(count) {
            // The count shares the title's start edge and sits a small gap below it, so it moves
            // with the title.
            start.linkTo(title.start)
            top.linkTo(title.bottom, spacing.small)
        }
    )
    Image(
        painter = painterResource(id = R.drawable.header_today_levae_screen),
        contentDescription = "",
        modifier = Modifier
            .size(100.dp)
            .background(colorBg)
            .constrainAs(image) {
                // Linking both top and bottom to the parent centres the 100 dp picture vertically,
                // with small margins at the top, bottom and end.
                end.linkTo(parent.end, spacing.small)
                top.linkTo(parent.top, spacing.small)
                bottom.linkTo(parent.bottom, spacing.small)
            }
    )
}
