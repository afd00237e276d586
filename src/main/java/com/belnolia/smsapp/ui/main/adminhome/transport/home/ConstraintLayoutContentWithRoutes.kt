package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Ref

private class ConstraintLayoutContentWithRoutes(
    private val layoutScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val mainColor: Long,
    private val vehiclesCount: Ref.IntRef,
    private val routeCount: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This is read before reset() so that any helper change made while declaring constraints
        // shows up in the check below.
        val helpersHashCode = layoutScope.helpersHashCode
        // Clears the previous pass's constraint state before createRefs() hands out refs.
        layoutScope.reset()
        val (cardOne, cardTwo) = layoutScope.createRefs()
        val shape = RoundedCornerShape(10.dp)
        // Each card takes 45% of the parent width, so together the two cards use 90% of it.
        val modifier = Modifier.fillMaxWidth(0.45F)
        val constraints = CardOneConstraints
        androidx.compose.material3.Card(
            modifier = with(layoutScope) { modifier.constrainAs(cardOne, constraints) },
            shape = shape,
            elevation = CardDefaults.cardElevation(),
            content = CardOneContent(mainColor, vehiclesCount)
        )
        val shape1 = RoundedCornerShape(10.dp)
        val modifier1 = Modifier.fillMaxWidth(0.45F)
        val constraints1 = CardTwoConstraints
        androidx.compose.material3.Card(
            modifier = with(layoutScope) { modifier1.constrainAs(cardTwo, constraints1) },
            shape = shape1,
            elevation = CardDefaults.cardElevation(),
            content = CardTwoContent(mainColor, routeCount)
        )
        // Helpers changed during this pass, so the layout has to be re-measured.
        if (layoutScope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
