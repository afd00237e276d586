/*
 * Wraps CheckPointLayoutContent in a full-width ConstraintLayout painted with mainColor. Because
 * it is declared on ColumnScope, it can only be called from column content such as a Card body.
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

@Composable
fun ColumnScope.CheckPointLayoutHost(
    mainColor: Color
) {
    // Background comes before padding, so the color also fills the 20 dp padding around the
    // content.
    ConstraintLayout(
        modifier = Modifier
            .background(mainColor)
            .padding(20.dp)
            .fillMaxWidth()
    ) {

        CheckPointLayoutContent()
    }
}
