/*
 * Renders a class and section's fee preview as a height-capped lazy list: a title, then one item
 * holding every month, then a trailing item. The month body keeps one collapsed flag per month in
 * a snapshot state list. Tapping a month's row flips its flag, and the recomposition shows or
 * hides that month's fee categories with their amounts. Month totals and category amounts are
 * passed through formatAmount and prefixed with the rupee sign.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.feepreview.Month
import com.belnolia.smsapp.ui.theme.Spacing
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.formatAmount

/**
 * The fee preview of the chosen class and section: one card listing every month.
 */
@Composable
fun FeePreviewCollapsableLazyColumn(
    feePreviewMap: List<Month>,
    className: String,
    sectionName: String
) {
    val spacing = MaterialTheme.spacing
    // The screen scrolls vertically, so the list gets a bounded height (one screen at most).
    LazyColumn(modifier = Modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp)) {
        // The title names the class and section, for example "Fee Preview : 5 ( B )".
        item {
            Text(
                text = "Fee Preview : $className ( $sectionName )",
                modifier = Modifier.padding(start = spacing.medium, top = spacing.medium),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // All months share one lazy item, so they are composed together rather than one at a time
        // as the list scrolls.
        item { FeeMonthItem(feePreviewMap) }
        item(content = ComposableSingletonsFeePreviewCard.bottomSpacerItem)
    }
}

/**
 * One row per month with its total; tapping a month opens or closes its fee categories. Every
 * month starts collapsed.
 */
@Composable
fun FeeMonthCardBody(spacing: Spacing, feeMonthWiseList: List<Month>) {
    // There is one flag per month, where true means collapsed, stored at the same index as its
    // month. The list is the remember key, so a list that is not equal to the previous one resets
    // every month to collapsed.
    val collapsedState = remember(feeMonthWiseList) { feeMonthWiseList.map { true }.toMutableStateList() }
    Column(modifier = Modifier.padding(spacing.small)) {
        feeMonthWiseList.forEachIndexed { index, month ->
            val collapsed = collapsedState[index]
            // The click handler is built from the state list, this row's index and its current
            // flag. Padding follows clickable, so taps on the row's padding also count.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = CollapsedToggle(collapsedState, index, collapsed))
                    .padding(spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = month.monthname, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
                Text(text = "\u20B9 " + formatAmount(month.monthlyamount))
                // The arrow points down while the month is collapsed and up while it is open. The
                // empty description gives screen readers no label for it.
                Icon(
                    imageVector = if (collapsed) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                    contentDescription = ""
                )
            }
            if (!collapsed) {
                // Each of the month's fee categories gets its own row, with the category name on
                // the left and its total on the right.
                month.feeinfo.forEach { fee ->
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.medium)) {
                        Text(
                            text = fee.categoryname,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodySmall
                        )
                        Text(
                            text = "\u20B9 " + formatAmount(fee.totalamount),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            // Dividers go only between months. Three months give lastIndex 2, so dividers follow
            // indexes 0 and 1 but not the last month.
            if (index < feeMonthWiseList.lastIndex) {
                Divider()
            }
        }
    }
}
