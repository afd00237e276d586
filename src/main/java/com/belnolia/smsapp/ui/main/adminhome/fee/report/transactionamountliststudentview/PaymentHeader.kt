/*
 * Draws a summary card for a FeeTransactionInfo: the title, the total in large type, then two rows
 * with two equal columns each, cash beside online and fee beside other. Nothing is summed here;
 * each figure is read from its own field and formatted by formatAmount, so the parts add up to the
 * total only if the data does. The print button is added only when showPrintButton is true. Its
 * click goes through PaymentHeaderPrintAction built from onPrint, and its label is a shared
 * composable from FeeTransactionListScreenSingletons.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.formatAmount

/**
 * Totals of a transaction list under a title: all payments, then their cash and online parts, then
 * fee and other payments. The print button shows only when asked for.
 */
@Composable
fun PaymentHeader(
    transactionInfo: FeeTransactionInfo,
    title: String,
    showPrintButton: Boolean,
    onPrint: () -> Unit
) {
    // The spacing values come from the app theme, so all the card's gaps follow the theme.
    val spacing = MaterialTheme.spacing
    // There is no bottom padding, so stacked cards are kept apart only by each card's top padding.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium),
    ) {
        Column(modifier = Modifier.padding(spacing.medium)) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            // The divider separates the title from the figures.
            Divider(modifier = Modifier.padding(top = spacing.small, bottom = spacing.small))
            // The total is the largest text in the card and is centred across its full width.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "₹ " + formatAmount(transactionInfo.totalamount),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            // Both columns have weight(1f), so each takes half the width. The "\n" places each
            // label above its amount.
            Row(
                modifier = Modifier.padding(top = spacing.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Cash\n₹ " + formatAmount(transactionInfo.totalcashamount),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Online\n₹ " + formatAmount(transactionInfo.totalonlineamount),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // This row repeats the layout of the row above, for the split between fee and other
            // payments.
            Row(
                modifier = Modifier.padding(top = spacing.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Fee\n₹ " + formatAmount(transactionInfo.feepaymentamount),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = "Other\n₹ " + formatAmount(transactionInfo.otherpaymentamount),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // When the flag is false, the card ends with the fee and other row.
            if (showPrintButton) {
                // The button spans the card's width, with small top spacing to keep it clear of
                // the figures above.
                Button(
                    onClick = PaymentHeaderPrintAction(onPrint),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = spacing.small),
                    content = FeeTransactionListScreenSingletons.printStatementButtonContent
                )
            }
        }
    }
}
