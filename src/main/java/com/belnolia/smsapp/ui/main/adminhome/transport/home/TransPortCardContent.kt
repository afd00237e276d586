/*
 * Draws an empty full-width ConstraintLayout with a colored background and 20 dp padding. Content
 * is a ColumnScope extension, so callers must invoke it inside a Column.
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

class TransPortCardContent(private val mainColor: Color) {

    @Composable
    fun ColumnScope.Content() {

        // Background comes before padding, so the color fills the padding area too; the layout
        // block declares no children.
        ConstraintLayout(modifier = Modifier
            .background(mainColor)
            .padding(20.dp)
            .fillMaxWidth()) {
        }

    }


}
