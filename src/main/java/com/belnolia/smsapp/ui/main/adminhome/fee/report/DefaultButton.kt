/*
 * Draws a pill-shaped Material 3 button whose background is painted by an inner Box rather than by
 * the button container, so a gradient can fill it. The Button is made transparent and given zero
 * padding, and the caller's contentPadding moves onto the Box.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * A rounded button: filled with buttonColor, or with a horizontal gradient when gradientBackground
 * is given (colour stops from 0 to 1). color draws the border; text_color the label.
 */
@Composable
fun DefaultButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    color: Color = Color.Transparent,
    buttonColor: Color = mainColor,
    text_color: Color = Color.Black,
    gradientBackground: Map<Float, Color>? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    // The 50 is a percentage, so each corner radius is half the height and the ends are fully
    // round.
    val shape = RoundedCornerShape(50)
    val background = if (gradientBackground != null) {
        // toList turns the map entries into Float-to-Color pairs, which is the form colorStops
        // takes. Because the offsets are map keys, each offset can appear only once.
        Brush.horizontalGradient(colorStops = gradientBackground.toList().toTypedArray())
    } else {
        // A gradient between two equal colours paints a flat fill, so both branches give
        // background a Brush.
        Brush.horizontalGradient(listOf(buttonColor, buttonColor))
    }
    // The transparent container and zero padding let the Box's brush reach the button edges
    // without any container colour showing around it.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = BorderStroke(1.dp, color),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp)
    ) {
        // defaultMinSize keeps the standard button height when contentPadding is small. The
        // background is clipped to the same shape as the border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = ButtonDefaults.MinHeight)
                .background(background, shape)
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            Text(text = text, color = text_color, fontWeight = FontWeight.Bold)
        }
    }
}
