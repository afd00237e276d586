/*
 * Builds the app theme: picks a Material 3 colour scheme for light or dark mode, derives a
 * matching Material 2 palette from it, and wraps content in both themes plus the spacing local.
 * Dark mode follows the system setting unless darkTheme is passed.
 */
package com.belnolia.smsapp.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

private val LightColors = lightColorScheme(
    primary = mainColor,
    onPrimary = Color.White,
    primaryContainer = lightMainColor,
    onPrimaryContainer = mainColor,
    secondary = ColorBlue,
    onSecondary = Color.White,
    tertiary = greenCol,
    tertiaryContainer = Color(0xFFE8F5E9),
    onTertiaryContainer = greenCol,
    error = redCol,
    background = Color.White,
    surface = Color.White,
    onSurface = Color(0xFF1B1B1F)
)

/**
 * Roles not set here keep darkColorScheme's defaults, so the dark background and surface come from
 * Material 3 itself.
 */
private val DarkColors = darkColorScheme(
    primary = Color(0xFF8CCDFF),
    onPrimary = Color(0xFF00344F),
    primaryContainer = mainColor,
    onPrimaryContainer = lightMainColor,
    secondary = Color(0xFF90CAF9),
    tertiary = Color(0xFFA5D6A7),
    error = Color(0xFFEF9A9A)
)

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colorScheme = if (darkTheme) DarkColors else LightColors
    // Some screens still read Material 2's MaterialTheme: it gets the same colours.
    val colors = if (darkTheme) {
        // Only primary, secondary and error carry over; every other Material 2 colour stays at the
        // darkColors or lightColors default.
        darkColors(primary = colorScheme.primary, secondary = colorScheme.secondary, error = colorScheme.error)
    } else {
        lightColors(primary = colorScheme.primary, secondary = colorScheme.secondary, error = colorScheme.error)
    }
    CompositionLocalProvider(LocalSpacing provides Spacing()) {
        androidx.compose.material.MaterialTheme(colors = colors) {
            // AppTypography is set only on this inner Material 3 theme, so text read from Material
            // 2's theme keeps that library's default typography.
            MaterialTheme(colorScheme = colorScheme, typography = AppTypography, content = content)
        }
    }
}
