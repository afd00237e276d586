/*
 * Lays out a transport route's header inside a ConstraintLayout. The start and end places each
 * show a grey label over a bold value, one pair on the left and one on the right. Below them come
 * a bus icon, the route line drawn as a disabled slider, a vehicle count and the text of the
 * stops. Most placement comes from named constraint objects that take the references of the
 * children they hang from. sliderPosition is state owned by the caller, and the slider draws its
 * current value.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.transport.TransportRoute

/**
 * Header of a route card: where the route starts and ends, a bus marker over the route line, and
 * the stops in between.
 */
@Composable
fun ConstraintLayoutScope.routeCardConstraints(
    transportRoute: TransportRoute,
    mainColor: Color,
    sliderPosition: MutableState<Float>
) {
    // Eight references are created together, so any child can be anchored to any other whatever
    // the order of the calls below.
    val (startloc, startval, endloc, endval, busic, slider, value, stops) = createRefs()
    Text(
        "From",
        modifier = Modifier.constrainAs(startloc, RouteCardStartConstraint).padding(top = 10.dp),
        fontSize = 12.sp,
        color = Color.Gray
    )
    // The start value is placed from the From label's reference, so it follows wherever that label
    // goes.
    Text(
        transportRoute.from,
        modifier = Modifier.constrainAs(startval, StartLocConstraint(startloc)),
        color = mainColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall
    )
    Text(
        "To",
        modifier = Modifier.constrainAs(endloc, EndParentConstraint).padding(top = 10.dp),
        fontSize = 12.sp,
        color = Color.Gray
    )
    // This mirrors the start side: the destination value follows the To label, which is placed at
    // the parent's end.
    Text(
        transportRoute.to,
        modifier = Modifier.constrainAs(endval, EndLocConstraint(endloc)),
        color = mainColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall
    )
    // Linking start and end to both parent edges centres the bus icon horizontally, just below the
    // start value.
    Icon(
        painter = painterResource(R.drawable.ic_bus_24_blue),
        contentDescription = "bus",
        modifier = Modifier.constrainAs(busic) {
            top.linkTo(startval.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        tint = mainColor
    )
    // The slider only marks the route line; it is not meant to be dragged.
    Slider(
        value = sliderPosition.value,
        onValueChange = { sliderPosition.value = it },
        valueRange = 0f..100f,
        enabled = false,
        modifier = Modifier
            .constrainAs(slider) { RouteCardBusicConstraint(busic) }
            .fillMaxWidth(0.85f),
        colors = SliderDefaults.colors(disabledActiveTrackColor = mainColor, disabledThumbColor = mainColor)
    )
    // Shows how many vehicles the route has, and 0 when the list is null; a route with three
    // vehicles shows "3".
    Text(
        "${transportRoute.vehicles?.size ?: 0}",
        modifier = Modifier.constrainAs(value) { RouteCardSliderValueConstraint(slider, busic) },
        color = mainColor,
        fontWeight = FontWeight.Bold
    )
    // The stops sit below the slider at the parent's start, with 5 dp of padding beneath the text.
    Text(
        transportRoute.routeinbetween,
        modifier = Modifier
            .constrainAs(stops, BelowAtParentStartConstraint(slider))
            .padding(bottom = 5.dp),
        fontSize = 12.sp
    )
}
