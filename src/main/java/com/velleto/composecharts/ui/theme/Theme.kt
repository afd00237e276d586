/*
 * Wraps chart previews in Material 3 with its stock light or dark colour scheme, following the
 * system setting unless darkTheme is passed; typography and shapes stay at defaults.
 */
package com.velleto.composecharts.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The theme the chart previews are drawn in.
 */
@Composable
fun AndroidComposeChartsTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        content = content
    )
}
