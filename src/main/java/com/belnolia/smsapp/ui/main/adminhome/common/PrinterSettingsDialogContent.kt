/*
 * Renders the printer settings dialog body from three MutableState holders the caller owns:
 * Bluetooth on, printer paired, and the paired name. The launcher result writes back into those
 * holders, so the rows change as soon as the user answers the system prompt. Which buttons appear
 * follows that state: scan only while Bluetooth is on, test print only while it is on and a
 * printer is paired, and close in every case. Scanning is handed to onPairClick, and the test
 * print to PrinterTestPrintAction, each with the context.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.common.bluetooth.getPairedDeviceName
import com.belnolia.smsapp.ui.common.bluetooth.onPairClick

/**
 * Body of the printer settings dialog: Bluetooth on or off (a tap on OFF asks the system to turn
 * it on), the paired printer, then scan, test print and close.
 */
@Composable
fun printerSettingsDialogContent(
    bluetoothStatus: MutableState<Boolean>,
    isPaired: MutableState<Boolean>,
    pairedDeviceName: MutableState<String>,
    context: Context,
    onDismiss: () -> Unit
) {
    // The system dialog answers here; once Bluetooth is on, the paired printer is read again.
    val enableBluetoothLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            bluetoothStatus.value = result.resultCode == Activity.RESULT_OK
            // A refusal returns RESULT_CANCELED, so the status becomes false and the paired name
            // and flag keep their old values.
            if (bluetoothStatus.value) {
                // An empty name from getPairedDeviceName is what marks "no printer paired":
                // isPaired is derived from the name, not looked up separately.
                pairedDeviceName.value = getPairedDeviceName(context)
                isPaired.value = pairedDeviceName.value.isNotEmpty()
            }
        }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text("Printer Settings", style = MaterialTheme.typography.titleMedium)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Bluetooth", fontWeight = FontWeight.Bold)
            if (bluetoothStatus.value) {
                Text("ON", color = Color(0xFF60B38F), fontWeight = FontWeight.Bold)
            } else {
                // ACTION_REQUEST_ENABLE only shows the system prompt to turn Bluetooth on. The
                // answer arrives in the launcher above, which updates the status.
                Button(
                    onClick = {
                        enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Red),
                    content = ComposableSingletonsPrinterSettingsDialogKt.bluetoothOffButtonContent
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Printer", fontWeight = FontWeight.Bold)
            // The name is shown only while isPaired is true; otherwise the row reads "Not Paired",
            // even if pairedDeviceName still holds text.
            Text(
                text = if (isPaired.value) pairedDeviceName.value else "Not Paired",
                color = Color.Gray
            )
        }
        // Printers are found and paired in the phone's Bluetooth settings.
        if (bluetoothStatus.value) {
            Button(
                onClick = { onPairClick(context) },
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsPrinterSettingsDialogKt.scanBluetoothButtonContent
            )
        }
        if (bluetoothStatus.value && isPaired.value) {
            Button(
                onClick = PrinterTestPrintAction(context),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Test Print", color = Color.White, style = MaterialTheme.typography.titleMedium)
            }
        }
        // Close is shown in every state; its click action is built by DismissAction from
        // onDismiss.
        Button(
            onClick = DismissAction(onDismiss),
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletonsPrinterSettingsDialogKt.closeButtonContent
        )
    }
}
