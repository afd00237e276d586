/*
 * Defines two overloads of a clickable dashboard card, each showing a title and a short statement
 * on the left and a 50 dp drawable on the right. The overloads share one layout and differ in
 * where caller modifiers go: the first sends `modifier` to the image, while the second sends
 * `modifier` to the card and `imgModifier` to the image. Kotlin picks the second whenever
 * `imgModifier` is passed, since it has no default.
 */
package com.belnolia.smsapp.ui.common.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The card itself takes a fresh Modifier, so the caller's `modifier` only changes the image, and
 * the card always fills the width at a fixed 60 dp height.
 */
@Composable
fun MenuCardHalfScreen(
    modifier: Modifier = Modifier,
    label: String,
    statement: String,
    icon: Int,
    onClick: () -> Unit
) {
    // `clickable` sits inside the card's modifier chain, so a tap anywhere on the 60 dp card calls
    // `onClick`.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(8.dp)

    ) {
        // The two padding calls add up to 4 dp horizontally and 5 dp vertically, which leaves 60 -
        // 2 × 5 = 50 dp of height, exactly the image's size.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp)
                .padding(horizontal = 2.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This column is the only weighted child in the row, so it gets all the width the
            // unweighted image box leaves over; the 0.5 value has no effect on its own.
            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .padding(start = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    color = Color(0xFF25B1D8),
                    style = MaterialTheme.typography.titleSmall
                )
                // Explicit `fontSize` and `lineHeight` override the matching values in
                // `bodySmall`, and the equal 11 sp values keep wrapped statement lines tightly
                // packed within the 50 dp content height.
                Text(
                    text = statement,
                    fontSize = 11.sp,
                    lineHeight = 11.sp,
                    softWrap = true,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Box(
                modifier = Modifier,
                contentAlignment = Alignment.BottomEnd
            ) {

                // `icon` must be a drawable resource id, because `painterResource` resolves it
                // during composition.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = modifier
                        .size(50.dp),
                    contentScale = ContentScale.Fit
                )
            }

        }


    }
}

/**
 * Unlike the first overload, `modifier` starts the card's chain here, so callers can size or place
 * the whole card, and `imgModifier` is required for the image.
 */
@Composable
fun MenuCardHalfScreen(
    modifier: Modifier = Modifier,
    imgModifier: Modifier,
    label: String,
    statement: String,
    icon: Int,
    onClick: () -> Unit
) {
    // Modifiers from the caller come before `fillMaxWidth` and `height(60.dp)`, so a caller-set
    // size may constrain or override these fixed values depending on order.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(8.dp)

    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp)
                .padding(horizontal = 2.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .padding(start = 5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    modifier = Modifier,
                    color = Color(0xFF25B1D8),
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = statement,
                    fontSize = 11.sp,
                    lineHeight = 11.sp,
                    softWrap = true,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Box(
                modifier = Modifier,
                contentAlignment = Alignment.BottomEnd
            ) {

                // `size(50.dp)` is appended after `imgModifier`, so any earlier size constraint
                // the caller sets can limit the final image size.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = imgModifier
                        .size(50.dp),
                    contentScale = ContentScale.Fit
                )
            }

        }


    }
}
