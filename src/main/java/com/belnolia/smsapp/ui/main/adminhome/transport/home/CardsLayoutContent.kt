/*
 * Places two cards inside the caller's ConstraintLayout, each given the same mainColor. The first
 * card hosts ColumnCardContent and the second hosts CheckPointLayoutHost. It needs a
 * ConstraintLayoutScope receiver because it creates its own references with createRefs and binds
 * each card with constrainAs.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun ConstraintLayoutScope.CardsLayoutContent(
    mainColor: Color
) {

    // Each of the two fresh references is bound by exactly one constrainAs below.
    val (first, second) = createRefs()

    // Each card takes 45% of the available width, so the two cards together use 90% of it.
    Card(
        shape = RoundedCornerShape(10.dp),
        modifier = Modifier
            .fillMaxWidth(0.45f)
            .constrainAs(first, StartToParentStart),
        elevation = CardDefaults.cardElevation()
    ) {

        ColumnCardContent(mainColor = mainColor)

    }

    Card(
        shape = RoundedCornerShape(10.dp),
        modifier = Modifier
            .fillMaxWidth(0.45f)
            .constrainAs(second, EndToParentEnd),
        elevation = CardDefaults.cardElevation()
    ) {

        // A Card's content runs in a ColumnScope, which is the receiver CheckPointLayoutHost
        // requires.
        CheckPointLayoutHost(mainColor = mainColor)

    }

}
