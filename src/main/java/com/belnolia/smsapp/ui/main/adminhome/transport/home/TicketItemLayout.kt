/*
 * Lays out a ticket inside a ConstraintLayout: source and destination pairs at the top, a
 * draggable slider with its percentage, the stoppage text, and then a white card with the bus
 * details. sliderPosition is state shared with the caller. Dragging writes into it and the
 * percentage text reads it, so both recompose together. Four of the references are created here
 * only to be handed on to the card's content.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * A ticket: source and destination stops, a slider over the trip, the stoppages, and a card with
 * the bus, its seats, registration and tag.
 */
@Composable
fun ConstraintLayoutScope.ticketItemLayout(
    source: String,
    tickMainColor: Color,
    destStop: String,
    sliderPosition: MutableState<Float>,
    stoppageList: String,
    busInfo: String,
    totalSeats: Int,
    vehicleNo: String,
    tag: String
) {
    // Eight references for the children placed directly in this layout.
    val (startloc, startval, endloc, endval, slider, val2, stops, card) = createRefs()
    // These four are not bound here; they go to TicketItemCardContent together with the bus data.
    val (regno, regval, fueltype, ftval) = createRefs()
    Text(
        "Source",
        modifier = Modifier.constrainAs(startloc, SourceLabelConstraint).padding(top = 10.dp),
        fontSize = 12.sp,
        color = Color.Gray
    )
    Text(
        source,
        modifier = Modifier.constrainAs(startval, StartLocConstraint(startloc)),
        color = tickMainColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall
    )
    Text(
        "Destination",
        modifier = Modifier.constrainAs(endloc, EndParentConstraint).padding(top = 10.dp),
        fontSize = 12.sp,
        color = Color.Gray
    )
    Text(
        destStop,
        modifier = Modifier.constrainAs(endval, EndLocConstraint(endloc)),
        color = tickMainColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall
    )
    // Unlike the route card's slider, this one can be dragged, and every change is written
    // straight back to sliderPosition.
    Slider(
        value = sliderPosition.value,
        onValueChange = { sliderPosition.value = it },
        valueRange = 0f..100f,
        modifier = Modifier
            .constrainAs(slider, BelowAtParentStartConstraint(startval))
            .fillMaxWidth(0.85f)
    )
    // The 0 to 100 range makes the value a percentage. toInt truncates, so 42.7 shows as "42%".
    Text(
        "${sliderPosition.value.toInt()}%",
        modifier = Modifier.constrainAs(val2, SliderPercentConstraint(slider, startval)),
        color = tickMainColor
    )
    Text(
        stoppageList,
        modifier = Modifier.constrainAs(stops, StoppagesConstraint(slider)),
        fontSize = 12.sp
    )
    Card(
        modifier = Modifier
            .constrainAs(card, TicketCardConstraint(stops))
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // The card's content receives the bus text, the seat count, the vehicle number and the
        // tag, along with the four spare references.
        TicketItemCardContent(busInfo, tickMainColor, totalSeats, regno, vehicleNo, regval, fueltype, tag, ftval)
    }
}
