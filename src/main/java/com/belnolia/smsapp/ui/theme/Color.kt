/*
 * Fixed colour palette for the app's Compose screens; capitalised aliases and getter functions
 * return the same values under other names.
 */
package com.belnolia.smsapp.ui.theme

import androidx.compose.ui.graphics.Color

// The app's brand blue (the colour the transport screen spells out as MainColor).
val mainColor = Color(0xFF005B8F)
/**
 * Both properties would otherwise share the JVM getter getMainColor, so each alias's getter is
 * renamed; the get-functions below are renamed for the same reason.
 */
@get:JvmName("getMainColorAlias")
val MainColor = mainColor
val lightMainColor = Color(0xFFE3F1FA)
@get:JvmName("getLightMainColorAlias")
val LightMainColor = lightMainColor

val redCol = Color(0xFFD32F2F)
@get:JvmName("getRedColAlias")
val RedCol = redCol
val greenCol = Color(0xFF2E7D32)

val ColorBlue = Color(0xFF1E88E5)
val blue_theme = Color(0xFF0D47A1)
val blueYellow = Color(0xFFFFF4CC)
val Pink80 = Color(0xFFEFB8C8)
val white = Color.White

@JvmName("mainColorOf")
fun getMainColor(): Color = mainColor
@JvmName("greenColOf")
fun getGreenCol(): Color = greenCol
@JvmName("redColOf")
fun getRedCol(): Color = redCol
