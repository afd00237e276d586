/*
 * Two composables draw a small rounded status pill. Each picks both its label and its background
 * colour from isPaid: primary when paid, error when not. Text is drawn in onSecondary with small
 * body type, padded from the theme's spacing scale. The other-amount variant differs only in its
 * paid label and a narrower width.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun FeeStatusMarker(isPaid: Boolean) {
    val spacing = MaterialTheme.spacing
    val labelRes =
        if (isPaid) R.string.fee_paid else R.string.fee_pending
    // Clip comes before the background, which Box appends later, so the colour fills only the
    // rounded shape rather than a square behind it.
    val modifier = Modifier
        .clip(RoundedCornerShape(spacing.small))
        .width(70.dp)
    val color = if (isPaid)
        MaterialTheme.colorScheme.primary
    else
        MaterialTheme.colorScheme.error

    Box(
        modifier = modifier.background(color)
    ) {
        Text(
            stringResource(labelRes),
            modifier = Modifier.padding(
                start = spacing.small,
                end = spacing.small,
                top = spacing.extraSmall,
                bottom = spacing.extraSmall
            ),
            color = MaterialTheme.colorScheme.onSecondary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun OtherAmountStatusMarker(isPaid: Boolean) {
    val spacing = MaterialTheme.spacing
    val labelRes =
        if (isPaid) R.string.othr_amount_paid else R.string.fee_pending
    val modifier = Modifier
        .clip(RoundedCornerShape(spacing.small))
        .width(60.dp)
    val color = if (isPaid)
        MaterialTheme.colorScheme.primary
    else
        MaterialTheme.colorScheme.error
    Box(
        modifier = modifier.background(color)
    ) {
        Text(
            stringResource(labelRes),
            modifier = Modifier.padding(
                start = spacing.small,
                end = spacing.small,
                top = spacing.extraSmall,
                bottom = spacing.extraSmall
            ),
            color = MaterialTheme.colorScheme.onSecondary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
