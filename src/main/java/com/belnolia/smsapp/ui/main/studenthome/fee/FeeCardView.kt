/*
 * Draws one fee as a card with an overflow menu, together with the menu composable that the fee
 * month cards also use. FeeCard owns only the menu's open flag. Tapping the icon sets it, and
 * picking an item or dismissing the menu clears it, while the chosen FeeMenu goes up through
 * onMenuClick for the caller to act on. FeeDropDown holds no state: it shows whatever expanded
 * says and builds its entries from isPaid. The preview renders a paid sample fee inside AppTheme.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.Fee
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.spacing

/**
 * A tap anywhere on the card calls onClick, except on the overflow icon. The icon's own clickable
 * takes that tap and opens the menu instead. onMenuClick receives the chosen item before the menu
 * closes.
 */
@Composable
fun FeeCard(
    feeDTO: Fee,
    onClick: () -> Unit,
    onMenuClick: (itemClick: FeeMenu) -> Unit
) {
    val context: Context = LocalContext.current
    val spacing = MaterialTheme.spacing
    // Remembered so the open/closed state survives recomposition; the menu always starts closed.
    val showMenu = remember {
        mutableStateOf(false)
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = spacing.medium, top = spacing.medium, end = spacing.medium)
            .clickable { onClick() },
    ) {
        Column(
            modifier = Modifier
                .padding(spacing.medium)
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = spacing.small),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.weight(0.9f),
                    text = "05-11-2022",
                    style = MaterialTheme.typography.titleMedium,
                )
                // The 0.9/0.1 weights give the date nine tenths of the row and the menu icon the
                // last tenth.
                Box(
                    modifier = Modifier
                        .weight(0.1f)
                        .clickable { showMenu.value = true },
                ) {

                    Image(
                        modifier = Modifier.align(
                            Alignment.TopEnd
                        ),
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = ""
                    )

                    // DropdownMenu anchors to its parent, so placing it inside this Box makes the
                    // menu open at the overflow icon rather than at the card's corner.
                    FeeDropDown(
                        expanded = showMenu.value,
                        isPaid = feeDTO.isPaid,
                        onItemClick = {
                            onMenuClick(it)
                            showMenu.value = false
                        },
                        onDismiss = {
                            showMenu.value = false
                        },
                    )
                }
            }
            // Equal weights split the row evenly between frequency and fee-for, each centred in
            // its half.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.fee_frequency) + " " + feeDTO.feefrequency,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.fee_for) + " " + feeDTO.feeFor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The amount field is printed through its string form, without being rounded to two
            // places.
            Text(
                text = "₹ " + feeDTO.toTlaAmout,
                modifier = Modifier
                    .padding(top = spacing.small, bottom = spacing.small),
                style = MaterialTheme.typography.titleLarge
            )
            // The same isPaid flag drives this marker and the Pay/GetPDF choice in the menu, so
            // the two always agree.
            FeeStatusMarker(feeDTO.isPaid)
        }
    }
}

/**
 * A stateless menu. The caller owns expanded and must clear it in both onItemClick and onDismiss,
 * because nothing here closes the menu. It always has three entries, in a fixed order, and only
 * the first one depends on isPaid.
 */
@Composable
fun FeeDropDown(
    expanded: Boolean,
    isPaid: Boolean,
    onItemClick: (itemClick: FeeMenu) -> Unit,
    onDismiss: () -> Unit,
) {
    val spacing = MaterialTheme.spacing
    // The system calls onDismissRequest for a tap outside the menu or a back press, and the lambda
    // only forwards it to onDismiss.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismiss() },
    ) {
        // A paid fee offers its PDF instead of payment
        val items = listOf(
            if (isPaid) FeeMenu.GetPDF else FeeMenu.Pay,
            FeeMenu.Info,
            FeeMenu.RaiseConcern
        )
        // The label shown is the item's title string.
        items.forEach { item ->
            DropdownMenuItem(
                text = {
                    Text(
                        modifier = Modifier.padding(start = spacing.medium),
                        text = stringResource(item.title),
                        style = TextStyle(
                            fontSize = 18.sp
                        )
                    )
                },
                onClick = { onItemClick(item) }
            )
        }
    }
}

/**
 * Design-time preview only. Both callbacks do nothing, and isPaid = true shows the paid marker and
 * the GetPDF entry.
 */
@Preview("Invoice Preview Light", showBackground = true, showSystemUi = true)
@Composable
fun InvoicePreviewLight() {
    AppTheme {
        FeeCard(
            Fee(
                amount = 10000.0,
                description = "Tuition Fee",
                feefrequency = "One Time",
                isPaid = true
            ),
            {},
            { _ -> }
        )
    }
}
