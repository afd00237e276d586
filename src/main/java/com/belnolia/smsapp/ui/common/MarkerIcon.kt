/*
 * Draws a small pill-shaped label: a box with rounded corners filled with a colour, holding a line
 * of body-small text with horizontal padding. The three overloads differ only in how the fill and
 * text colours are chosen, the corner radius and padding, and whether a caller modifier is
 * accepted. All of them take their sizes from MaterialTheme.spacing.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.theme.spacing

/**
 * A true flag fills with the theme's primary colour and false with its error colour, while the
 * text is always onSecondary.
 */
@Composable
fun Marker(text: String, flagColor: Boolean) {
    val spacing = MaterialTheme.spacing
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(spacing.small))
            .wrapContentWidth()
            .background(if (flagColor) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                start = spacing.small,
                top = spacing.extraSmall,
                end = spacing.small,
                bottom = spacing.extraSmall
            ),
            color = MaterialTheme.colorScheme.onSecondary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * The caller picks the fill directly, but the text stays onSecondary, so readability depends on
 * the colour passed in.
 */
@Composable
fun Marker(text: String, color: Color) {
    val spacing = MaterialTheme.spacing
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(spacing.small))
            .wrapContentWidth()
            .background(color)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                start = spacing.small,
                top = spacing.extraSmall,
                end = spacing.small,
                bottom = spacing.extraSmall
            ),
            color = MaterialTheme.colorScheme.onSecondary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * This is the only overload that takes a modifier. It uses the smaller extraSmall corner radius,
 * 2dp top and 0dp bottom text padding, and black text unless textColor is given.
 */
@Composable
fun Marker(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textColor: Color = Color.Black
) {
    val spacing = MaterialTheme.spacing
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(spacing.extraSmall))
            .wrapContentWidth()
            .background(color)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                start = spacing.small,
                top = 2.dp,
                end = spacing.small,
                bottom = 0.dp
            ),
            color = textColor,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
