/*
 * Fixed list of nine opaque colors, handed out unchanged by getListofColor.
 */
package com.belnolia.smsapp.ui.utils

import androidx.compose.ui.graphics.Color

private val listofColor = listOf(
    Color(0xFFFFCDD2),
    Color(0xFFF8BBD0),
    Color(0xFFE1BEE7),
    Color(0xFFBBDEFB),
    Color(0xFFB2DFDB),
    Color(0xFFF0F4C3),
    Color(0xFFFFE0B2),
    Color(0xFFFFCCBC),
    Color(0xFFDCEDC8)
)

fun getListofColor() = listofColor
