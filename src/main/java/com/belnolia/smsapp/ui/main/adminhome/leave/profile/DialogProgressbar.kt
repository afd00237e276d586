/*
 * Builds a card that holds a spinning progress circle and a message in one row, centred vertically
 * with a 15dp gap.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Spinner with a message, for use inside a dialog while a request runs.
 */
@Composable
fun DialogProgressbar(text: String) {
    Card {
        Row(modifier = Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
            // No progress value is given, so the circle keeps spinning until the caller stops
            // showing this card.
            CircularProgressIndicator()
            Spacer(modifier = Modifier.width(15.dp))
            Text(text = text)
        }
    }
}
