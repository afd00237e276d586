/*
 * Draws a full-width colored card with a vehicle icon, the vehicle count and a fixed label, all in
 * white. It creates three ConstraintLayout references and gives each child a shared constraint
 * block, remembering the blocks that depend on sibling references.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belnolia.smsapp.R

@Composable
internal fun ColumnScope.VehicleCard(
    mainColor: Color,
    vehiclesCount: Int
) {
    // Padding comes after the background, so the 20.dp inset stays inside the colored area.
    ConstraintLayout(
        modifier = Modifier
            .background(mainColor)
            .padding(20.dp)
            .fillMaxWidth()
    ) {

        val (icon, count, label) = createRefs()

        // The icon is linked to the parent's top and bottom but not horizontally, so it is
        // vertically centred at the start edge.
        Icon(
            modifier = Modifier.constrainAs(icon, parentTopBottomConstraint),
            painter = painterResource(id = R.drawable.vehicle_icon),
            contentDescription = "vehicle",
            tint = Color.White
        )
        // remember keyed on icon keeps the same constraint lambda across recompositions and
        // rebuilds it only when the reference changes.
        Text(
            modifier = Modifier.constrainAs(count, remember(icon) { countConstraint(icon) }),
            text = vehiclesCount.toString(),
            color = Color.White,
            fontSize = 22.sp
        )
        Text(
            modifier = Modifier.constrainAs(label, remember(count, icon) { labelConstraint(count, icon) }),
            text = "Vehicles",
            color = Color.White
        )
    }
}
