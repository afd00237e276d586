/*
 * Shows one news item sent with the admin dashboard data, under a fixed "News" heading. The item
 * sits in a white card: its category first, in the app's main colour, then its body. Nothing is
 * stored or fetched here; the AppNews value is read on each composition, and long text wraps
 * inside the full-width card.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.admindashboard.AppNews
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * The news the server sends with the dashboard: its category as the heading, then the body.
 */
@Composable
fun AdminDashboardAppNews(data: AppNews) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "News",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(5.dp))
        // The card adds only 3dp at each side to the column's 5dp padding, so it spans nearly the
        // full width. Its own 10dp padding keeps the text off the card edges.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 3.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(modifier = Modifier.padding(10.dp)) {
                // The bold category in mainColor acts as the item's title; the body below uses the
                // smaller bodySmall style.
                Text(
                    text = data.category,
                    color = mainColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = data.body,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
