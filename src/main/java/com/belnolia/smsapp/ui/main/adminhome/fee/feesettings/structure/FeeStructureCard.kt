/*
 * Shows a list of fee structures as a scrolling column with one padded card per item and a spacer
 * at the end. Each card hands FeeStructureCardContent both its own item and the whole list, and
 * that function draws the card body.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belnolia.smsapp.data.models.feestructure.FeeStructureItem
import com.belnolia.smsapp.ui.theme.spacing
import java.util.ArrayList

@Composable
fun FeeStructureCollapsableLazyColumn(
    feeStructreList: ArrayList<FeeStructureItem>,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier) {
        // Keys come from list positions, so the third item gets "header_2". This keeps keys unique
        // even when two items are equal, but item state follows the position rather than the fee
        // structure if the list is reordered.
        feeStructreList.forEachIndexed { index, feeStructure ->
            item(key = "header_${index}") {
                // Each card pads only its start, top and end, so the gap between two cards comes
                // from the lower card's top padding.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            start = MaterialTheme.spacing.medium,
                            top = MaterialTheme.spacing.medium,
                            end = MaterialTheme.spacing.medium,
                        )
                ) {
                    FeeStructureCardContent(
                        spacing = MaterialTheme.spacing,
                        item = feeStructure,
                        feeStructureList = feeStructreList
                    )
                }
            }
        }
        // The spacer adds the bottom gap that the last card does not have, because the cards have
        // no bottom padding.
        item {
            Spacer(
                modifier = Modifier
                    .height(MaterialTheme.spacing.medium)
                    .fillMaxWidth()
            )
        }
    }
}
