/*
 * Renders the vehicle count card: a full-width, padded, colored ConstraintLayout whose children
 * come from ConstraintLayoutContent. The card only forwards its color and the shared IntRef; a new
 * content object is built on each composition.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlin.jvm.internal.Ref

class VehicleCountCard(private val mainColor: Color, private val vehiclesCount: Ref.IntRef) {

    @Composable
    fun ColumnScope.Content() {

        ConstraintLayout(modifier = Modifier
            .background(mainColor)
            .padding(20.dp)
            .fillMaxWidth())
        {
            // `this` is the ConstraintLayoutScope, which ConstraintLayoutContent needs to create
            // refs; the empty callback means helper changes trigger nothing here.
            ConstraintLayoutContent(scope = this, onHelpersChanged = {}, vehiclesCount = vehiclesCount).Content()
        }

    }
}
