/*
 * Provides the filter header for a notice LazyColumn and two rows that work as a pair.
 * NoticeFilterRow writes 0, 1 or 2 into a shared MutableState, and NoticeCountRow reads the same
 * state to bold the matching count. Both rows give their three cells equal 0.3f weights in the
 * order All, Published, Unpublished, so each count sits under its label only while the two lists
 * keep that order. The header reads its colour and not-found flag through lambdas when it
 * composes, and leaves the filtering itself to the caller's callbacks.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Adds the filter header item: a card in filterButtonColor that shows the number of notices the
 * filter found and switches the filter when tapped. When nothing is found, a reset link follows.
 */
fun LazyListScope.categoryFilterResultFoundCheck(
    selectedToggle: () -> Unit,
    noticeFilterResultCount: Int,
    filterButtonColor: () -> Color,
    filterResultNotFound: () -> Boolean,
    filterResetResult: () -> Unit
) {
    // The header is one lazy item, so it scrolls away with the notices rather than staying pinned.
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A tap anywhere on the card calls selectedToggle; what it switches is decided by the
            // caller.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = selectedToggle),
                colors = CardDefaults.cardColors(containerColor = filterButtonColor()),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The count and the not-found flag are separate inputs, so the caller has to
                    // keep them in step, for example a count of 0 with a flag of true.
                    Text(
                        text = "Notices found ($noticeFilterResultCount)",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Icon(imageVector = Icons.Filled.FilterList, contentDescription = "", tint = mainColor)
                }
            }
            // The flag is read on each composition of this item, so the message and reset link
            // come and go with the caller's state.
            if (filterResultNotFound()) {
                Text(
                    text = "No notice found",
                    modifier = Modifier.padding(top = 8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Reset only calls filterResetResult; the count and flag change once the caller
                // updates them and this item recomposes.
                TextButton(onClick = filterResetResult) {
                    Text(text = "Reset Filter")
                }
            }
        }
    }
}

/**
 * All, Published and Unpublished choices; a tap sets selectedFilter to 0, 1 or 2.
 */
@Composable
fun NoticeFilterRow(
    publishedCount: List<NoticeItem>,
    unPublishedCount: List<NoticeItem>,
    totalCount: List<NoticeItem>,
    selectedFilter: MutableState<Int>
) {
    // Three equal weights of 0.3f each take a third of the row's width, and each card's 3dp side
    // padding is inside its share.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // The index of each label is the stored value: All is 0, Published 1 and Unpublished 2. A
        // value outside 0..2 highlights no card.
        listOf("All", "Published", "Unpublished").forEachIndexed { index, label ->
            Card(
                modifier = Modifier
                    .weight(0.3f)
                    .padding(horizontal = 3.dp)
                    .clickable { selectedFilter.value = index },
                colors = CardDefaults.cardColors(
                    containerColor = if (selectedFilter.value == index) mainColor else Color.White
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // Colours swap with selection: the chosen card is mainColor with white text, and
                // the others are white with mainColor text.
                Text(
                    text = label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    color = if (selectedFilter.value == index) Color.White else mainColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
    }
}

/**
 * The number of notices in each of the three choices, in the order of NoticeFilterRow.
 */
@Composable
fun NoticeCountRow(
    publishedCount: List<NoticeItem>,
    unPublishedCount: List<NoticeItem>,
    totalCount: List<NoticeItem>,
    selectedFilter: MutableState<Int>
) {
    // This row has no vertical padding, unlike NoticeFilterRow's 5dp, so the counts sit right
    // under the labels.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // The sizes are listed total, published, unpublished to match the labels. With 5 notices,
        // 2 of them published and 3 not, the row reads 5 2 3, and a selectedFilter of 1 bolds the
        // 2.
        listOf(totalCount.size, publishedCount.size, unPublishedCount.size).forEachIndexed { index, count ->
            Text(
                text = count.toString(),
                modifier = Modifier.weight(0.3f),
                fontWeight = if (selectedFilter.value == index) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
