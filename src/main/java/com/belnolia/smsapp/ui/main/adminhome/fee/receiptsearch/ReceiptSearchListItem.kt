/*
 * Draws one receipt search result as a clickable Material 3 card. The receipt number and paid
 * amount share the top row, the payment date sits below, and a Marker labels the kind of receipt.
 * Every value is put in through string templates with no formatting, so paidAmount and receiptdate
 * print exactly as the ReceiptSearchItem holds them.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.receiptsearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.belnolia.smsapp.data.models.feereceiptsearch.ReceiptSearchItem
import com.belnolia.smsapp.ui.common.Marker
import com.belnolia.smsapp.ui.theme.spacing

/**
 * One receipt found by the search; tapping it opens the receipt.
 */
@Composable
fun ReceiptSearchListItem(item: ReceiptSearchItem, onClick: () -> Unit) {
    val spacing = MaterialTheme.spacing
    // clickable comes after padding, so the outer padding around the card does not respond to
    // taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            .clickable { onClick() },
    ) {
        // The marker label is chosen in a fixed order: deleted, then other payments, then balance
        // payments, else "Fee". A reverted other-fee receipt therefore reads "Reverted". The
        // second Marker argument is false only for reverted receipts.
        Column(modifier = Modifier.padding(spacing.medium)) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the receipt number all width the amount does not need, so a
                // long number wraps and the amount stays at the right edge.
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Receipt No - ${item.receiptNumber}",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = "₹ ${item.paidAmount}",
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // receiptdate is joined as given, with no parsing or reformatting.
            Text(
                modifier = Modifier.padding(top = spacing.small, bottom = spacing.small),
                text = "Paid on " + item.receiptdate,
                style = MaterialTheme.typography.bodyMedium
            )
            // A reverted receipt is still found, marked as deleted.
            Marker(
                if (item.isdeleted) "Reverted"
                else if (item.isotherpayments) "Other Fee"
                else if (item.isbalancepayments) "Balance Payment"
                else "Fee",
                !item.isdeleted
            )
        }
    }
}
