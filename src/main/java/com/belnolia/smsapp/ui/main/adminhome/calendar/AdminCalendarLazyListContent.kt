/*
 * Builds the admin calendar's scrolling list as a function over LazyListScope, so an instance can
 * be passed straight to a lazy list as its content. One header item holds the totals card, the
 * published and unpublished filter cards and a card leading to events. After it comes one row per
 * event, then a bottom spacer. selectedFilter is shared by the filter click handlers, the card
 * content builders and the card colours, so a click that changes it re-colours the cards.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.calender.CalenderInfoItem
import com.belnolia.smsapp.ui.main.adminhome.gallery.video.publishedFilterClick
import com.belnolia.smsapp.ui.main.adminhome.gallery.video.unpublishedFilterClick
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * pubSize and unPubSize are shown as given and are not counted from eventList, while the total
 * comes from eventList.size.
 */
class AdminCalendarLazyListContent(
    private val eventList: List<CalenderInfoItem>,
    private val pubSize: Int,
    private val unPubSize: Int,
    private val selectedFilter: MutableState<Int>,
    private val navController: NavController,
    private val viewModel: AdminCalendarViewModel
) : (LazyListScope) -> Unit {
    /**
     * Items are added in call order, so the header, then the events, then the footer appear top to
     * bottom; reordering these calls reorders the screen.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            AdminCalendarTopCard(
                pubSize = pubSize, unPubSize = unPubSize,
                eventsSize = eventList.size, "Total Events"
            )
            Spacer(modifier = Modifier.height(10.dp))
            /*Filter Row*/
            Row(
                modifier = Modifier
                    .fillMaxWidth(.95f),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {//Published
                // Published filter card, filled with mainColor only when selectedFilter.value is
                // 1, otherwise white. Reading the state here during composition makes the card
                // redraw when its click handler changes the value.
                Card(
                    modifier = Modifier
                        .weight(.45f)
                        .clickable(
                            onClick = publishedFilterClick(selectedFilter)
                        ),
                    colors = CardDefaults.cardColors(
                        containerColor = if (selectedFilter.value == 1) mainColor
                        else Color.White
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 30.dp),
                    content = publishedCardContent(selectedFilter, pubSize),
                )
                // The weights 0.45 + 0.1 + 0.45 sum to 1.0, so each card takes 45% of the row and
                // the gap takes 10%. The row itself is 95% of the parent width.
                Spacer(modifier = Modifier.weight(.1f))
                // Unpublished filter card, highlighted only for value 2. Any other value, such as
                // 0, leaves both filter cards white.
                Card(
                    modifier = Modifier
                        .weight(.45f)
                        .clickable(
                            onClick = unpublishedFilterClick(selectedFilter)
                        ),
                    colors = CardDefaults.cardColors(
                        containerColor = if (selectedFilter.value == 2) mainColor
                        else Color.White
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 30.dp),
                    content = unpublishedCardContent(selectedFilter, unPubSize)
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(.95f),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // As the only weighted child in its row, this card takes all the row's width
                // whatever the 0.95 figure is. Its click handler comes from
                // navigateToEvents(navController).
                Card(
                    modifier = Modifier
                        .weight(.95f)
                        .clickable(
                            onClick = navigateToEvents(navController)
                        ),
                    elevation = CardDefaults.cardElevation(30.dp),
                    content = @Composable {
                        Row(
                            modifier = Modifier
                                .padding(20.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Events",
                                fontWeight = FontWeight.Bold,
                                fontSize = 15.sp,
                            )
                            Icon(
                                painter = painterResource(id = R.drawable.right_arrow),
                                contentDescription = "arrow button",
                                tint = Color.Black,
                                modifier = Modifier.padding(5.dp)
                            )
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(5.dp))
        }
        // One AdminCalendarItem per event, in list order, each sharing the same viewModel. An
        // empty eventList leaves only the header and footer.
        lazyListScope.items(eventList) {
            AdminCalendarItem(item = it, viewModel = viewModel)
        }
        lazyListScope.item {
            // Leaves 30dp below the last row so it can scroll clear of the screen's bottom edge.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
