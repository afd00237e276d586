/*
 * Holds the app's spacing and drawer sizes in one data class and exposes it through a static
 * composition local that reads the same from either Material theme object.
 */
package com.belnolia.smsapp.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Spacing(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val xLarge: Dp = 32.dp,
    val extraLarge: Dp = 48.dp,
    val drawerWidth: Dp = 300.dp,
    val drawerItemHeight: Dp = 48.dp,
    val drawerItemPadding: Dp = 12.dp,
    val drawerIconSize: Dp = 24.dp,
    val drawerIconPadding: Dp = 16.dp,
    val drawerCornerRadius: Dp = 24.dp,
    val invoiceRowHeight: Dp = 36.dp
)

/**
 * Static: a newly provided value recomposes the whole provided subtree instead of tracking
 * readers; Spacing() with its defaults applies where no provider is set.
 */
val LocalSpacing = staticCompositionLocalOf { Spacing() }

val androidx.compose.material3.MaterialTheme.spacing: Spacing
    @Composable
    @ReadOnlyComposable
    get() = LocalSpacing.current

val androidx.compose.material.MaterialTheme.spacing: Spacing
    @Composable
    @ReadOnlyComposable
    get() = LocalSpacing.current
