/*
 * Draws one expandable card for a fee structure. The open and closed flags live in a state list
 * that is remembered per feeStructureList, with one entry per structure, so passing a new list
 * instance resets every card to closed. Each card reads and toggles the entry at its own position.
 * When a card is open, it lists each category with one row per month, giving the month name and
 * its formatted amount.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.belnolia.smsapp.data.models.feestructure.FeeStructureItem
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.utils.formatAmount

/**
 * Header of one fee structure; tapping it opens or closes the list of its categories with their
 * month-wise amounts. Every structure starts collapsed.
 */
@Composable
fun FeeStructureCardContent(
    spacing: Spacing,
    item: FeeStructureItem,
    feeStructureList: ArrayList<FeeStructureItem>
) {
    // One flag per structure of the list, addressed by this item's position in it.
    val collapsedState = remember(feeStructureList) { feeStructureList.map { true }.toMutableStateList() }
    // indexOf compares with equals, so when two items in the list are equal, both cards take the
    // first one's position and share its flag.
    val index = feeStructureList.indexOf(item)
    val collapsed = collapsedState[index]

    Column(modifier = Modifier.fillMaxWidth()) {
        // The whole header row is the tap target. ToggleCollapsedState receives the state list,
        // this card's index and the flag as it was read in this composition.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = ToggleCollapsedState(collapsedState, index, collapsed))
                .padding(spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.feestructurename,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // Type name and criteria are joined with a spaced hyphen, for example "Tuition -
                // Monthly".
                Text(
                    text = item.feetypename + " - " + item.feecrieteria,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(text = item.statustext, style = MaterialTheme.typography.bodySmall)
            }
            Icon(
                imageVector = if (collapsed) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                contentDescription = ""
            )
        }
        // Categories are composed only while the card is open, so a closed card holds just its
        // header.
        if (!collapsed) {
            item.feecategory.forEach { category ->
                Divider()
                Column(modifier = Modifier.padding(horizontal = spacing.medium, vertical = spacing.small)) {
                    Text(text = category.categoryname, fontWeight = FontWeight.Bold)
                    // A category whose month list is null shows its name with no amount rows under
                    // it.
                    category.month?.forEach { month ->
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = month.monthname,
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.bodySmall
                            )
                            // formatAmount shapes the number, and the text in front of it is a
                            // currency sign followed by a space.
                            Text(
                                text = "\u20B9 " + formatAmount(month.feeamount),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        }
    }
}
