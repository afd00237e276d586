/*
 * Places three children in one ConstraintLayout: a vertically centered icon at the start, the
 * count "6" beside it at the top, and the label under the count. Each position comes from a
 * constraint function object. Those that hold references are wrapped in remember, keyed on those
 * references.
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
 * Places an icon, the count "6" and the label "Routes" in the ConstraintLayout.
 */
@Composable
fun ConstraintLayoutScope.TranportHomeConstraintContent() {
    // createRefs gives the references that the three destructured names bind to, and each one is
    // used by exactly one child.
    val (icon, no, label) = createRefs()
    Icon(
        painterResource(R.drawable.routes_icon),
        "routes",
        Modifier.constrainAs(icon, TranportHomeConstrainVerticalCentered),
        Color.White
    )
    // remember(icon) reuses the same constraint object across recompositions until the icon
    // reference changes.
    Text(
        "6",
        Modifier.constrainAs(no, remember(icon) { TranportHomeConstrainIconLabel(icon) }),
        Color.White,
        22.sp
    )
    // The label's block needs the count's reference as well, so it is keyed on both no and icon.
    Text(
        "Routes",
        Modifier.constrainAs(label, remember(no, icon) { TranportHomeConstrainLabelBelowNo(no, icon) }),
        Color.White
    )
}
