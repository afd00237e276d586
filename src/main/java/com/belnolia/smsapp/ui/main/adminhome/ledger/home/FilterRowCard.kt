/*
 * Draws a full-width white card with the filter title in bold on the left and a filter icon on the
 * right; the whole card is one tap target for onFilterClick.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Row that shows the current filter text; tapping anywhere on it asks for the filter popup.
 */
@Composable
fun FilterRowCard(title: String, onFilterClick: () -> Unit) {
    // clickable follows padding, so the 5dp band above and below the card doesn't react to taps.
    Card(
        modifier = Modifier
            .fillMaxWidth(0.97f)
            .padding(vertical = 5.dp)
            .clickable { onFilterClick() },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width that the spacer and icon leave, which keeps
            // the icon at the right edge; a long title wraps instead of pushing the icon out.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = mainColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The mainColor tint replaces the drawable's own colours, and "Filter" is what screen
            // readers announce.
            Icon(
                painter = painterResource(R.drawable.ic_filter_blue_30),
                contentDescription = "Filter",
                modifier = Modifier.size(22.dp),
                tint = mainColor
            )
        }
    }
}
