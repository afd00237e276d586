/*
 * Same two-card arrangement as the routes variant, but the first card holds ColumnCardContent and
 * the second shows vehiclesCount through VehicleCountCard instead of a route count.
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
import kotlin.jvm.internal.Ref

/**
 * Content of a ConstraintLayout: the drivers card at the start and the checkpoint card, which
 * shows vehiclesCount, at the end.
 */
@Composable
internal fun ConstraintLayoutScope.ConstraintLayoutContentWithoutRoutes(
    mainColor: Color,
    vehiclesCount: Int
) {
    // Both references come from one createRefs call, and each card binds to one so the two
    // constraint blocks can place the cards separately.
    val (cardOne, cardTwo) = createRefs()
    // At 45% width per card the pair fills 90% of the row, e.g. 162dp each on 360dp.
    androidx.compose.material3.Card(
        modifier = Modifier.fillMaxWidth(0.45F).constrainAs(cardOne, StartToParentStart),
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation()
    ) {
        ColumnCardContent(mainColor)
    }
    androidx.compose.material3.Card(
        modifier = Modifier.fillMaxWidth(0.45F).constrainAs(cardTwo, EndToParentEnd),
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation()
    ) {
        // vehiclesCount is copied into a new Ref.IntRef holder because VehicleCountCard takes the
        // count in that box; a fresh holder is built on each recomposition, then Content() runs
        // with the card as receiver.
        with(VehicleCountCard(mainColor, Ref.IntRef().apply { element = vehiclesCount })) { Content() }
    }
}
