/*
 * Renders a dashboard section with a "Today's Birthday" heading above a horizontally scrolling row
 * that holds one BirthdayWishCard per student in the supplied list.
 */
package com.belnolia.smsapp.ui.common.dashboard.studentbirthday

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem

/**
 * Shows every item it is given in list order without filtering by date, so the caller must pass
 * only today's birthdays; an empty list still shows the heading over an empty row.
 */
@Composable
fun StudentBirthdayHighlights(birthList: ArrayList<StudentSearchInfoItem>) {
    // Only vertical padding is set here, so the heading's 10dp start padding sets its indent.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header "Today's Birthday"
        Text(
            text = "Today's Birthday",
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 0.dp, bottom = 5.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )

        // Horizontal scrolling row of birthday cards
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // LazyRow composes only the cards currently on screen as the row scrolls.
            items(birthList) { item ->
                BirthdayWishCard(item)
            }
        }
    }
}
