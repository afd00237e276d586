/*
 * Builds two parts of an assignment list screen. AssignmentCardBanner draws a row over a
 * background colour chosen by the caller, with the assignment's type name on the left and its
 * publish state on the right. AssignmentTopCardContent runs inside a ConstraintLayout and pins a
 * heading to the parent's top start and a fixed-size picture to its top end.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignment_old

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Coloured strip at the top of an assignment card: the assignment type and whether it is
 * published (colorBg is green for published, red otherwise).
 */
@Composable
fun AssignmentCardBanner(colorBg: Color, data: AssignmentsItem) {
    // SpaceBetween pushes the two texts to opposite ends of the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorBg)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null typename shows as empty text, so the publish state still sits at the right end.
        Text(
            text = data.typename ?: "",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodySmall
        )
        // Only an ispublished of exactly true reads Published; both false and null read Not
        // Published.
        Text(
            text = if (data.ispublished == true) "Published" else "Not Published",
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** Heading and picture of the assignment list's top card. */
@Composable
fun ConstraintLayoutScope.AssignmentTopCardContent(spacing: Spacing, colorBg: Color) {
    // The refs come from the ConstraintLayoutScope supplied by the extension receiver, the same
    // scope whose constrainAs uses them.
    val (title, image) = createRefs()
    Text(
        text = "Assignments",
        modifier = Modifier
            .padding(start = spacing.medium, top = spacing.medium)
            .constrainAs(title) {
                // Padding is applied before background, so the background colour fills only the
                // text area and not the padded space around it.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            .background(colorBg),
        color = mainColor,
        fontSize = 19.sp,
        style = MaterialTheme.typography.titleMedium
    )
    Image(
        painter = painterResource(id = R.drawable.img_assignment),
        contentDescription = "",
        modifier = Modifier
            .constrainAs(image) {
                // The picture is tied only to the top and end, and its size is fixed at 150 by 120
                // dp. It has no link to the heading, which is placed on its own at the top start.
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
            .height(120.dp)
            .width(150.dp),
        contentScale = ContentScale.Fit
    )
}
