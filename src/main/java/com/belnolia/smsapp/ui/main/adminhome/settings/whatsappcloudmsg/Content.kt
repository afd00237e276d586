/*
 * Draws the three account fields as label/value rows in a padded column, one AccountRow each.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.whatsappcloudmsg

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The WhatsApp business account: its id, name and type, one per row.
 */
@Composable
fun Content(id: String, name: String, type: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
        AccountRow("Account Id", id)
        AccountRow("Name", name)
        AccountRow("Type", type)
    }
}

@Composable
private fun AccountRow(label: String, value: String) {
    // Label and value split the row 40/60 by weight, so the values in all three rows start at the
    // same horizontal position.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Text(text = label, modifier = Modifier.weight(0.4f), fontSize = 13.sp, color = Color.Gray)
        Text(
            text = value,
            modifier = Modifier.weight(0.6f),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
