package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Ref

private class ConstraintLayoutContentWithoutRoutes(
    private val layoutScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val mainColor: Long,
    private val vehiclesCount: Ref.IntRef
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This is read before reset() so the later comparison can detect helper changes from this
        // pass.
        val helpersHashCode = layoutScope.helpersHashCode
        // Must run before createRefs() so this pass starts without the previous constraints.
        layoutScope.reset()
        val (cardOne, cardTwo) = layoutScope.createRefs()
        val shape = RoundedCornerShape(10.dp)
        // Each card is 45% of the parent width, which leaves 10% of the width outside the two
        // cards.
        val modifier = Modifier.fillMaxWidth(0.45F)
        val constraints = CardThreeConstraints
        androidx.compose.material3.Card(
            modifier = with(layoutScope) { modifier.constrainAs(cardOne, constraints) },
            shape = shape,
            elevation = CardDefaults.cardElevation(),
            content = CardThreeContent(mainColor)
        )
        val shape1 = RoundedCornerShape(10.dp)
        val modifier1 = Modifier.fillMaxWidth(0.45F)
        val constraints1 = CardFourConstraints
        androidx.compose.material3.Card(
            modifier = with(layoutScope) { modifier1.constrainAs(cardTwo, constraints1) },
            shape = shape1,
            elevation = CardDefaults.cardElevation(),
            content = CardFourContent(mainColor, vehiclesCount)
        )
        // Helpers changed during this pass, so the layout has to be re-measured.
        if (layoutScope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
