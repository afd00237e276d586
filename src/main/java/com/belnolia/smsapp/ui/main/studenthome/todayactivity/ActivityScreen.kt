/*
 * Lays out the student's activity screen for today inside the app theme. It is one top-aligned
 * column holding a header card, a bold date line and a fixed "No activity for today" message. No
 * data is requested or read here. Only the date can differ between visits.
 */
package com.belnolia.smsapp.ui.main.studenthome.todayactivity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.common.StudentTopCard
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.getLongToDate

/**
 * Today's activity of the student. Nothing feeds the list yet, so it shows today's date and the
 * empty notice.
 */
@Composable
fun ActivityScreen(navController: NavController, viewModel: ActivityViewModel) {
    AppTheme {
        // The spacing is read once from the theme, so the date's start and top padding use the
        // same medium step.
        val spacing = MaterialTheme.spacing
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // White headline text is drawn on the header card over the given drawable.
            StudentTopCard(
                headline = "Your today's activity is here!",
                color = Color.White,
                imageId = R.drawable.header_today_levae_screen
            )
            // The pattern string is the only argument, so the date value itself comes from
            // getLongToDate.
            Text(
                text = getLongToDate("dd MMM yyyy"),
                modifier = Modifier.padding(start = spacing.medium, top = spacing.medium),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // The literal message goes through onAPIFailed, the helper GalleryNav uses for failed
            // loads, so the empty state looks the same as those error views.
            onAPIFailed("No activity for today", false)
        }
    }
}
