/*
 * Renders a card with a fixed 140 dp height, tinted with color, and fills it with a
 * ConstraintLayout whose content comes from StudentTopCardConstraintLayout.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belnolia.smsapp.ui.theme.spacing

/** The header card of a student screen: [headline], the header image and the year badge. */
@Composable
fun StudentTopCard(eduYear: String? = null, headline: String, color: Color, imageId: Int) {
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp),
        colors = CardDefaults.cardColors(containerColor = color)
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // The ConstraintLayout scope is passed as this, and the returned value is invoked at
            // once. A null eduYear is passed on as an empty string.
            StudentTopCardConstraintLayout(this, 0, {}, spacing, color, headline, imageId, eduYear ?: "")()
        }
    }
}
