/*
 * Defines the Poppins font family from bundled font resources and the text styles built on it: a
 * Material 3 typography with every role switched to Poppins, plus a few standalone styles and a
 * padding modifier that individual screens use directly.
 */
package com.belnolia.smsapp.ui.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.R

/**
 * Compose picks the file by weight and style; a weight with no file here, such as the SemiBold of
 * titleStyle2, is resolved from these listed weights by Compose's font matching.
 */
val poppins = FontFamily(
    Font(R.font.poppins_thin, FontWeight.Thin),
    Font(R.font.poppins_light, FontWeight.Light),
    Font(R.font.poppins_regular, FontWeight.Normal),
    Font(R.font.poppins_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.poppins_medium, FontWeight.Medium),
    Font(R.font.poppins_bold, FontWeight.Bold),
    Font(R.font.poppins_extra_bold, FontWeight.ExtraBold),
    Font(R.font.poppins_black, FontWeight.Black)
)

/**
 * Material 3's default styles: each role below copies its size, weight, line height and spacing
 * and changes only the font family.
 */
private val defaults = Typography()

// Material 3's type scale, set in Poppins.
val AppTypography = Typography(
    displayLarge = defaults.displayLarge.copy(fontFamily = poppins),
    displayMedium = defaults.displayMedium.copy(fontFamily = poppins),
    displaySmall = defaults.displaySmall.copy(fontFamily = poppins),
    headlineLarge = defaults.headlineLarge.copy(fontFamily = poppins),
    headlineMedium = defaults.headlineMedium.copy(fontFamily = poppins),
    headlineSmall = defaults.headlineSmall.copy(fontFamily = poppins),
    titleLarge = defaults.titleLarge.copy(fontFamily = poppins),
    titleMedium = defaults.titleMedium.copy(fontFamily = poppins),
    titleSmall = defaults.titleSmall.copy(fontFamily = poppins),
    bodyLarge = defaults.bodyLarge.copy(fontFamily = poppins),
    bodyMedium = defaults.bodyMedium.copy(fontFamily = poppins),
    bodySmall = defaults.bodySmall.copy(fontFamily = poppins),
    labelLarge = defaults.labelLarge.copy(fontFamily = poppins),
    labelMedium = defaults.labelMedium.copy(fontFamily = poppins),
    labelSmall = defaults.labelSmall.copy(fontFamily = poppins)
)

/**
 * These standalone styles set no line height or letter spacing, unlike the typography roles;
 * captionStyle also fixes its colour to gray.
 */
val captionStyle = TextStyle(fontFamily = poppins, fontSize = 11.sp, color = androidx.compose.ui.graphics.Color.Gray)
val pStyle1 = TextStyle(fontFamily = poppins, fontSize = 14.sp, fontWeight = FontWeight.Medium)
val pStyle2 = TextStyle(fontFamily = poppins, fontSize = 13.sp)
// The padding of a filter pill's label.
val filterPillLabelPadding = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
val titleStyle2 = TextStyle(fontFamily = poppins, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
