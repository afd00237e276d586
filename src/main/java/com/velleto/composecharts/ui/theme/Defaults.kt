package com.velleto.composecharts.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Defaults shared by the charts' axes and axis labels.
val defaultAxisColor: Color = Color.LightGray
val defaultAxisLabelColor: Color = Color.DarkGray
val defaultAxisLabelFontSize: TextUnit = 12.sp
val defaultAxisThickness: Dp = 1.dp
