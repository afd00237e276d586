/*
 * Declares ConstraintLayout content showing a white vehicle icon, the number 2 in 22sp text and a
 * "Vehicles" label. It takes the layout's scope at construction and creates three references from
 * it on each composition. It then hands each child a constraint block: TopBottomConstraints for
 * the icon, IconRelatedConstraints for the number and NoRelatedConstraints for the label.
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

class VehicleLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        // The ConstraintLayout that owns scope resets it and tracks its helpers, so this only
        // declares the content.
        val (vehicle, vehicleNo, vehicles) = scope.createRefs()

        // The resulting arrangement is the icon vertically centred at the start, the number at the
        // top right of it, and the label below the number. Because remember is keyed on the
        // references, a constraint block is rebuilt only when one of its references changes.
        with(scope) {
            //icon
            Icon(
                painter = painterResource(id = R.drawable.vehicle_icon),
                contentDescription = "vehicle",
                modifier = Modifier.constrainAs(vehicle, TopBottomConstraints),
                tint = Color.White
            )
            //no of vehicle
            Text(
                text = 2.toString(),
                modifier = Modifier.constrainAs(vehicleNo, remember(vehicle) { IconRelatedConstraints(vehicle) }),
                color = Color.White,
                fontSize = 22.sp
            )
            //vehicle text
            Text(
                text = "Vehicles",
                modifier = Modifier.constrainAs(vehicles, remember(vehicleNo, vehicle) { NoRelatedConstraints(vehicleNo, vehicle) }),
                color = Color.White
            )
        }
    }
}
