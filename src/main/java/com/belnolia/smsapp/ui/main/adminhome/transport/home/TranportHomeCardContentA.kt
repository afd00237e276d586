/*
 * Fills a ColumnScope with a full-width ConstraintLayout painted in mainColor and padded by 20dp,
 * and delegates placing the icon, count and label to TranportHomeConstraintContent.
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

/**
 * The ColumnScope receiver means this can only be called from inside a Column.
 */
@Composable
internal fun ColumnScope.TranportHomeCardContentA(mainColor: Color) {
    // The background comes before the padding, so the color also fills the 20dp border.
    ConstraintLayout(
        modifier = Modifier.background(mainColor).padding(20.dp).fillMaxWidth()
    ) {
        // The layout's children and all their constraints come from this one call.
        TranportHomeConstraintContent()
    }
}
