/*
 * Shows the receipt printer's Bluetooth state from three MutableState values owned by the caller,
 * and opens the system settings so a printer can be paired. The composables only read those states
 * and nothing here writes them, so the texts change only when their owner updates them.
 */
package com.belnolia.smsapp.ui.common.bluetooth

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.theme.mainColor

/** The printer that is paired with the phone. */
@Composable
fun pairedDeviceDetails(pairingDevice: MutableState<String>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = Icons.Filled.Print, contentDescription = "", tint = mainColor)
        Column(modifier = Modifier.padding(start = 10.dp)) {
            Text("Paired Printer", fontWeight = FontWeight.Bold)
            // pairingDevice is shown as it is, so the line is blank when no name is set.
            Text(pairingDevice.value, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Where the printer set-up stands, and the next step to take. */
@Composable
fun bluetoothStatusDetails(
    btStatus: MutableState<Boolean>,
    pairingStatus: MutableState<Boolean>,
    pairingDevice: MutableState<String>
) {
    // A printer counts as paired only when the flag is true and a device name is known; a true
    // flag with an empty name reads Not Paired.
    val paired = pairingStatus.value && pairingDevice.value.isNotEmpty()
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(10.dp)) {
        Text("Bluetooth : " + if (btStatus.value) "On" else "Off", fontWeight = FontWeight.Bold)
        Text("Printer : " + if (paired) "Paired" else "Not Paired", fontWeight = FontWeight.Bold)
        Text(
            text = when {
                !btStatus.value -> "Turn on Bluetooth to connect the receipt printer."
                !paired -> "Pair the receipt printer with this phone in its Bluetooth settings."
                else -> "Receipts are printed on ${pairingDevice.value}."
            },
            color = Color.Gray,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** Opens the phone's Bluetooth settings, where printers are paired. */
fun onPairClick(context: Context) {
    // Uses the standard Bluetooth settings action. Pairing happens there, outside the app, and no
    // result comes back to this code.
    context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
}

/** The pair button's label, naming the printer paired now. */
@Composable
fun pairButtonLabel(pairingDevice: MutableState<String>) {
    // With no name set, the label reads "Change Printer ()".
    Text("Change Printer (${pairingDevice.value})")
}
