/*
 * Lays out two cards of equal width inside a ConstraintLayout, one with VehicleCard for
 * vehiclesCount and one with RoutesCardContent for routeCount, both tinted with mainColor.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Content of a ConstraintLayout: the vehicles card at the start and the routes card at the end.
 */
@Composable
internal fun ConstraintLayoutScope.ConstraintLayoutContentWithRoutes(
    mainColor: Color,
    vehiclesCount: Int,
    routeCount: Int
) {
    // One createRefs call yields both references, and each card binds to its own, so the two
    // constraint blocks can place the cards independently.
    val (cardOne, cardTwo) = createRefs()
    // Each card takes 45% of the available width, so together they use 90%, e.g. 162dp each on a
    // 360dp layout, leaving 36dp free.
    androidx.compose.material3.Card(
        modifier = Modifier.fillMaxWidth(0.45F).constrainAs(cardOne, StartToParentStart),
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation()
    ) {
        VehicleCard(mainColor, vehiclesCount)
    }
    androidx.compose.material3.Card(
        modifier = Modifier.fillMaxWidth(0.45F).constrainAs(cardTwo, EndToParentEnd),
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation()
    ) {
        RoutesCardContent(mainColor, routeCount)
    }
}
