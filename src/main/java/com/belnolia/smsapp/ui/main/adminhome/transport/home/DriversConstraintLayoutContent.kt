/*
 * Draws the content of a ConstraintLayout: a drivers icon, a count text and a "Drivers" label.
 * Each element is laid out through the supplied ConstraintLayoutScope. invoke takes refs from that
 * scope, and each constrainAs block links the elements to the parent or to each other. The count
 * shows the fixed text "0".
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belnolia.smsapp.R

/**
 * Content Compose block of the ConstraintLayout
 */
class DriversConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit
) : @Composable() (() -> Unit)
{
    @Composable
    override fun invoke() {
        // The ConstraintLayout that owns scope resets it and tracks its helpers, so this only
        // declares the content.
        val (driversIcon, routeCountTV, routesLabelTV) = scope.createRefs()

        // Linking the icon to both the parent top and the parent bottom centres it vertically in
        // the parent.
        Icon(
            painter = painterResource(id = R.drawable.driver_icon),
            contentDescription = "drivers",
            modifier = with(scope) {
                // constrainAs is only reachable with a ConstraintLayoutScope receiver, so
                // with(scope) supplies the same scope that created the refs.
                Modifier.constrainAs(driversIcon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            },
            tint = Color.White
        )
        // Both start and end are linked, so the count is centred horizontally between the icon's
        // end and the parent's end, and its top sits at the parent's top.
        Text(
            text = "0",
            modifier = with(scope) {
                Modifier.constrainAs(routeCountTV) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(driversIcon.end)
                }
            },
            color = Color.White,
            fontSize = 22.sp
        )
        // Only the start is linked here, so the label sits just below the count and starts at the
        // icon's end instead of being centred.
        Text(
            text = "Drivers",
            modifier = with(scope) {
                Modifier.constrainAs(routesLabelTV) {
                    top.linkTo(routeCountTV.bottom)
                    start.linkTo(driversIcon.end)
                }
            },
            color = Color.White
        )
    }

}
