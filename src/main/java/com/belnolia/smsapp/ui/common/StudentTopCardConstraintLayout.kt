/*
 * Draws a student card header inside a caller-supplied ConstraintLayoutScope, with a title at the
 * top start, a fixed-size image at the top end and a circular year badge under the title. The
 * constructor only stores values, and nothing is drawn until invoke runs, where the three children
 * are linked to each other through references created in that call.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.getMainColor

class StudentTopCardConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val spacing: Spacing,
    private val bgColor: Color,
    private val title: String,
    private val image: Int,
    private val eduYear: String
) {
    /**
     * Can be called like a composable function, but only inside the ConstraintLayout content that
     * owns scope, because the refs and constrainAs calls belong to that scope.
     */
    @Composable
    operator fun invoke() {
        // constrainAs is a member extension of ConstraintLayoutScope
        with(scope) {
            // New references are made on each call, so the constraints below refer only to this
            // call's three children.
            val (titleRef, imageRef, badgeRef) = createRefs()
            // The title takes half of the incoming maximum width, which leaves the other side for
            // the image.
            Text(
                text = title, modifier = Modifier
                    .padding(start = spacing.medium, top = spacing.medium / 2)
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .fillMaxWidth(0.5f)
                    .background(bgColor),
                color = getMainColor(),
                fontSize = 19.sp,
                softWrap = true,
                style = MaterialTheme.typography.titleMedium,
            )
            // The image is always drawn at 150 by 120 dp whatever the drawable's size, and
            // FillBounds stretches it, so its aspect ratio is not kept.
            Image(
                painter = painterResource(id = image),
                contentDescription = "noticeboard",
                modifier = Modifier
                    .constrainAs(imageRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .height(120.dp)
                    .width(150.dp),
                contentScale = ContentScale.FillBounds
            )
            // Edu year Badge
            Box(
                modifier = Modifier
                    .padding(start = spacing.medium)
                    .border(1.dp, Color.Gray, CircleShape)
                    .constrainAs(badgeRef) {
                        // Linking to titleRef rather than to parent keeps the badge just below the
                        // title however many lines the title wraps to.
                        top.linkTo(titleRef.bottom)
                        start.linkTo(titleRef.start)
                    }
                    .background(Color.White, shape = CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                Text(text = eduYear, modifier = Modifier.padding(horizontal = spacing.medium / 2))
            }
        }
    }
}
