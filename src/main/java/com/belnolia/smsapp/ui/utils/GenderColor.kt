/*
 * Maps a gender string, case-insensitively, to an accent color or a card background, with gray for
 * any other value.
 */
package com.belnolia.smsapp.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun getGenderColor(gender: String): Color {
    return when(gender.lowercase()) {
        "male" -> Color(0xFFA8D9C5)
        "female" -> Color(0xFF283B5B)
        else -> {
            Color.Gray
        }
    }
}
/**
 * Not marked composable, so it can be called outside composition.
 */
fun getGenderCardBgColor(gender: String): Color {
    return when(gender.lowercase()) {
        "male" -> Color(0xFFD3EAE2)
        "female" -> Color(0xFFE4E2F8)
        else -> {
            Color.Gray
        }
    }
}
