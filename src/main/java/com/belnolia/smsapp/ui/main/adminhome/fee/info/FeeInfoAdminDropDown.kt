/*
 * Shows a Material 3 dropdown with one entry per FeeInfoAdminMenu value passed in, each with its
 * icon and its string-resource title. The caller owns visibility through expanded. A tap on an
 * entry hands that entry to onItemClick, and a tap outside calls onDismiss. Neither closes the
 * menu here, so the callbacks must reset the flag behind expanded.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Admin menu of one fee entry; the caller picks which entries it offers.
 */
@Composable
fun FeeInfoAdminDropDown(
    expanded: Boolean,
    items: List<FeeInfoAdminMenu>,
    onItemClick: (FeeInfoAdminMenu) -> Unit,
    onDismiss: () -> Unit,
) {
    val spacing = MaterialTheme.spacing
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismiss() },
    ) {
        // Entries appear in the same order as items.
        items.forEach { item ->
            DropdownMenuItem(
                leadingIcon = { Icon(imageVector = item.icon, contentDescription = "") },
                text = {
                    Text(
                        modifier = Modifier.padding(start = spacing.small),
                        text = stringResource(item.title),
                        style = TextStyle(fontSize = 18.sp)
                    )
                },
                onClick = { onItemClick(item) }
            )
        }
    }
}
