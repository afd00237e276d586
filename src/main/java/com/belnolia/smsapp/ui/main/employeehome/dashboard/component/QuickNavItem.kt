/*
 * Bundles the title, drawable id, route, color and optional image modifier for one
 * quick-navigation entry.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

data class QuickNavItem(
    val title: String,
    val icon: Int,
    val route: String,
    val color: Color,
    val imgModifier: Modifier = Modifier
)
