/*
 * Places three header views into a ConstraintLayout the caller already created, instead of making
 * its own layout. Because the caller's ConstraintLayoutScope is passed in, the references created
 * here belong to that layout and the links are measured against its bounds. The title and the
 * picture are pinned to opposite top corners. The year badge is positioned relative to the title,
 * not the parent.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.getMainColor

/**
 * Header of the template list: the title at the top start, the picture at the top end and the
 * educational year badge under the title.
 */
@Composable
fun TopCardConstraintContent(scope: ConstraintLayoutScope, spacing: Spacing, eduYear: String) {
    with(scope) {
        // References are created in the caller's scope and destructured in the order title,
        // picture, year badge.
        val (refTitle, refImage, refEduYear) = createRefs()
        // The title takes half of the available width, leaving the other half of the top edge for
        // the picture at the end.
        Text(
            text = "SMS Template",
            modifier = Modifier
                .padding(start = spacing.medium, top = spacing.medium / 2)
                .constrainAs(refTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .fillMaxWidth(0.5f),
            color = getMainColor(),
            fontSize = 19.sp,
            style = MaterialTheme.typography.titleMedium
        )
        // FillBounds stretches the drawable to exactly 150 by 120 dp, ignoring its own aspect
        // ratio.
        Image(
            painter = painterResource(id = R.drawable.sms_template_header_img),
            contentDescription = "sms_template",
            modifier = Modifier
                .constrainAs(refImage) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .height(120.dp)
                .width(150.dp),
            contentScale = ContentScale.FillBounds
        )
        // Modifier order shapes the badge. The start padding comes before the border, so the
        // circle is drawn inside that inset. The white background comes after the border, so it
        // fills the inside of the outline.
        Box(
            modifier = Modifier
                .padding(start = spacing.medium)
                .border(1.dp, Color.Gray, CircleShape)
                .constrainAs(refEduYear) {
                    // Linked to the title's bottom and start, so the badge moves with the title.
                    // Both views carry spacing.medium start padding.
                    top.linkTo(refTitle.bottom)
                    start.linkTo(refTitle.start)
                }
                .background(Color.White, shape = CircleShape),
            contentAlignment = Alignment.TopStart
        ) {
            // Half of spacing.medium on each side keeps the year text away from the circular
            // outline.
            Text(text = eduYear, modifier = Modifier.padding(horizontal = spacing.medium / 2))
        }
    }
}
