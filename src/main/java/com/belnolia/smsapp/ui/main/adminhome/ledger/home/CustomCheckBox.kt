package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Checkbox with a label. It keeps its own checked state, seeded from initialState, because callers
 * often flip plain fields that Compose does not observe; onClick gets the new state.
 */
@Composable
fun CustomCheckBox(
    text: String,
    initialState: Boolean,
    onClick: (Boolean) -> Unit
) {
    var checked by remember { mutableStateOf(initialState) }
    Row(
        modifier = Modifier.clickable {
            checked = !checked
            onClick(checked)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = {
                checked = it
                onClick(it)
            },
            colors = CheckboxDefaults.colors(checkedColor = mainColor)
        )
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}
