/*
 * Draws the routes card body as a ConstraintLayout with an icon, the route count and a "Routes"
 * label, all on a mainColor background. Each element gets a shared constrain block or one built
 * from the refs of the elements before it.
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

/**
 * Routes card body, drawn inside a ColumnScope: icon, route count and "Routes" label.
 */
@Composable
internal fun ColumnScope.RoutesCardContent(
    mainColor: Color,
    routeCount: Int
) {
    // background comes before padding, so the colour fills the whole full-width box and the
    // content is inset 20dp inside it.
    ConstraintLayout(
        modifier = Modifier.background(mainColor).padding(20.dp).fillMaxWidth()
    ) {
        // The refs are created inside the layout's content, so they belong to this
        // ConstraintLayout only.
        val (routesIcon, routeCountTV, routesLabelTV) = createRefs()
        Icon(
            painter = painterResource(id = R.drawable.routes_icon),
            contentDescription = "routes",
            modifier = Modifier.constrainAs(routesIcon, TranportHomeConstrainVerticalCentered),
            tint = Color.White
        )
        // The count is shown as plain decimal text, so 12 becomes "12".
        Text(
            text = routeCount.toString(),
            modifier = Modifier.constrainAs(routeCountTV, remember(routesIcon) { TranportHomeConstrainIconLabel(routesIcon) }),
            color = Color.White,
            fontSize = 22.sp
        )
        // This block depends on both routeCountTV and routesIcon, so both refs are keys, and it is
        // rebuilt if either one changes.
        Text(
            text = "Routes",
            modifier = Modifier.constrainAs(
                routesLabelTV,
                remember(routeCountTV, routesIcon) { TranportHomeConstrainLabelBelowNo(routeCountTV, routesIcon) }
            ),
            color = Color.White
        )
    }
}
