/*
 * Lays out a white checkpoint icon, a count and a label inside the caller's ConstraintLayout.
 * ConstrainToParentTopBottom constrains the icon. ConstrainTextToIcon places the count relative to
 * the icon, and CheckPointLabelConstraints places the label relative to both the count and the
 * icon.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.R

/**
 * CheckPointLayoutHost supplies the ConstraintLayoutScope receiver by calling this inside its
 * ConstraintLayout.
 */
@Composable
fun ConstraintLayoutScope.CheckPointLayoutContent() {

    val (icon, no, label) = createRefs()

    Icon(
        modifier = Modifier.constrainAs(icon, ConstrainToParentTopBottom),
        painter = painterResource(R.drawable.checkpoint_icon),
        contentDescription = "checkpoint",
        tint = Color.White
    )

    // Keying remember on icon reuses the same constraint object across recompositions while the
    // reference stays equal, and builds a new one only when the reference changes.
    Text(
        modifier = Modifier.constrainAs(no, remember(icon) { ConstrainTextToIcon(icon) }),
        text = "8",
        color = Color.White,
        fontSize = 22.sp
    )

    // Label sits below the count and to the right of the icon
    Text(
        modifier = Modifier.constrainAs(label, remember(no, icon) { CheckPointLabelConstraints(icon = icon, no = no) }),
        text = "CheckPoint",
        color = Color.White
    )

}
