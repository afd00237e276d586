/*
 * Admin list screens show this card above their published/unpublished list. It has a centred
 * heading with the section label and its total, a divider, then the published and unpublished
 * counts side by side, each behind a dot in the theme's green or red. The file also supplies
 * lambdas that list screens pass on: content for the published and unpublished filter cards, which
 * forwards the counts to PublishedCard and UnpublishedCard, and a click action that opens the
 * calendar month view route. No state is kept here; every figure arrives as a parameter on each
 * composition.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.gallery.video.PublishedCard
import com.belnolia.smsapp.ui.main.adminhome.gallery.video.UnpublishedCard
import com.belnolia.smsapp.ui.theme.getGreenCol
import com.belnolia.smsapp.ui.theme.getRedCol
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Counts card above a published/unpublished list (events, galleries, timetables): the total with
 * its label ([context]), then the published and unpublished counts.
 */
@Composable
fun AdminCalendarTopCard(pubSize: Int, unPubSize: Int, eventsSize: Int, context: String) {
    // Spacing tokens come from the theme extension; only small is used, above the heading and
    // around the divider.
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(bottom = 5.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // The white background sits on the column rather than in the card colours, so the content
        // stays white whatever container colour the theme gives the card.
        Column(modifier = Modifier.background(Color.White)) {
            // The total is printed as given and is not computed from the two counts below it; for
            // context "Events" and eventsSize 12 this reads "Events ( 12 )".
            Text(
                text = "$context ( $eventsSize )",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.small),
                fontWeight = FontWeight.Bold,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            HorizontalDivider(modifier = Modifier.padding(vertical = spacing.small))
            Row(modifier = Modifier.padding(bottom = 5.dp)) {
                // Both halves take weight 1f, so each count gets half the row width and is centred
                // in it.
                TopCardCount(Modifier.weight(1f), getGreenCol(), "Published ( $pubSize )")
                TopCardCount(Modifier.weight(1f), getRedCol(), "Unpublished ( $unPubSize )")
            }
        }
    }
}

/**
 * One legend entry is a 12dp filled circle in the given colour, a 5dp gap, then the text, all
 * centred in the width that the caller's weight gives it.
 */
@Composable
private fun TopCardCount(modifier: Modifier, color: Color, text: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier
            .size(12.dp)
            .background(color, shape = CircleShape))
        Spacer(modifier = Modifier.width(5.dp))
        Text(text = text, style = MaterialTheme.typography.bodySmall)
    }
}

/** Content of the "published" filter card; the card itself shows whether the filter is chosen. */
fun publishedCardContent(selectedFilter: MutableState<Int>, pubSize: Int): @Composable ColumnScope.() -> Unit = {
    PublishedCard(count = pubSize)
}

/** Content of the "unpublished" filter card. */
fun unpublishedCardContent(selectedFilter: MutableState<Int>, unPubSize: Int): @Composable ColumnScope.() -> Unit = {
    UnpublishedCard(count = unPubSize)
}

/** Opens the month view of the events. */
fun navigateToEvents(navController: NavController): () -> Unit = {
    navController.navigate(AdminAppScreen.CalendarNav.CalendarView.route)
}
