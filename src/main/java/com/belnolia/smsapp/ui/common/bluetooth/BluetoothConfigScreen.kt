/*
 * Shows a Bluetooth printer configuration card, plus a placeholder screen that shows only a text
 * label. On every recomposition BluetoothConfigScreen reads the adapter state and the name from
 * getPairedDeviceName into remembered state, and the layout below reads that state. The switch
 * turns Bluetooth off directly, falls back to the system Bluetooth settings, or asks the user to
 * enable it through an activity-result launcher whose callback refreshes the same state. The
 * details card and the pair button appear only while Bluetooth is on and a paired name is known.
 */
package com.belnolia.smsapp.ui.common.bluetooth

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun BluetoothConfigPlaceholderScreen(navController: NavController){
    val coroutineScope = rememberCoroutineScope()
    Text("Enable Blutooth Screen")
}



@SuppressLint("MissingPermission", "UnrememberedMutableState")
@Composable
fun BluetoothConfigScreen(navController: NavController){
    val context = LocalContext.current
    val spacing = MaterialTheme.spacing
    // These holders keep their values across recompositions, but the lines below overwrite them
    // each time the function runs, so they mostly carry values between the launcher callback and
    // the next recomposition.
    val btStatus = remember { mutableStateOf(false) }
    val pairingStatus = remember { mutableStateOf(false) }
    val pairingDevice = remember { mutableStateOf("") }

    btStatus.value = isBluetoothEnabled(context)
    // An empty name is treated as not paired. This block only ever sets the pairing state, so an
    // empty name leaves the earlier pairingStatus and pairingDevice values in place.
    val pairedDevice = getPairedDeviceName(context)
    if (pairedDevice.isNotEmpty()) {
        pairingStatus.value = true
        pairingDevice.value = pairedDevice
    }

    // The launcher must be registered during composition so the enable request started from the
    // switch can deliver its result here.
    val enableBluetoothLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            btStatus.value = result.resultCode == Activity.RESULT_OK
            if (btStatus.value) {
                // After a successful enable the paired name is read again, and pairingStatus
                // follows it either way: for example, an empty name sets it back to false, unlike
                // the block above.
                pairingDevice.value = getPairedDeviceName(context)
                pairingStatus.value = pairingDevice.value.isNotEmpty()
            }
        }
    )
    // The adapter's real state overwrites btStatus on every recomposition, so it supersedes the
    // value from isBluetoothEnabled and from the launcher result whenever an adapter exists.
    val bluetoothAdapter = ContextCompat.getSystemService(context, BluetoothManager::class.java)?.adapter
    bluetoothAdapter?.let {
        btStatus.value = it.isEnabled
    }

    // The outer white card holds the title, the Bluetooth and printer rows, the optional details
    // card, the status card and the optional pair button.
    Card (modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(
            containerColor =  Color.White
        )){
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(25.dp),
            horizontalAlignment = Alignment.Start){
            Text(
                "Printer Configuration",
                modifier = Modifier.padding(start = 10.dp),
                style = MaterialTheme.typography.titleMedium,
            )
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Bluetooth",fontWeight = FontWeight.Bold)
                // The new switch position passed in as switchOn is not used; the adapter's current
                // isEnabled alone decides whether to turn Bluetooth off or ask to turn it on.
                Switch (checked = btStatus.value, onCheckedChange = { switchOn ->
                    if (bluetoothAdapter != null) {
                        if (bluetoothAdapter.isEnabled) {
                            // Turn off Bluetooth; where the app may not do so, open the system
                            // Bluetooth settings so the user can turn it off there.
                            if (bluetoothAdapter.disable()) {
                                btStatus.value = false
                            } else {
                                context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                            }
                        } else {
                            // The system shows the enable prompt, and its outcome reaches the
                            // launcher callback above rather than this handler.
                            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            enableBluetoothLauncher.launch(enableBtIntent)
                        }
                    } else {
                        // A null adapter from BluetoothManager means the device has no Bluetooth,
                        // so the switch only shows this message.
                        Toast.makeText(context, "Bluetooth is not supported on this device", Toast.LENGTH_SHORT).show()
                    }
                })
            }

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Printer Name",fontWeight = FontWeight.Bold)
                Row (verticalAlignment = Alignment.CenterVertically){
                    // The fallback label shows whenever no paired name has been stored yet.
                    val text = if (pairingDevice.value.isNotEmpty()) pairingDevice.value else "Not Paired"
                    Text(text, modifier = Modifier.padding(top = 3.dp), color = Color.Gray)
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowRight,
                        contentDescription = "",
                        tint = Color.Gray)
                }
            }

            // Both flags must be true. For example, with Bluetooth on but an empty paired name,
            // pairingStatus stays false, so neither this card nor the pair button is shown.
            // Because Boolean and evaluates both operands, no check is skipped.
            if (btStatus.value and pairingStatus.value) {
                Card (modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(15.dp),
                    colors = CardDefaults.cardColors(
                        containerColor =(Color(color = 0xFFF5F5F5))
                    )){
                    // pairedDeviceDetails receives the state holder rather than its current
                    // string, so it reads whatever value the holder has when it composes.
                    pairedDeviceDetails(pairingDevice)
                }
            }
            // The status card is always shown, and bluetoothStatusDetails receives all three state
            // holders, whatever their values.
            Card (modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(15.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color(color = 0xFFF5F5F5)
                )){
                bluetoothStatusDetails(btStatus,pairingStatus,pairingDevice)
            }

            // This uses the same condition as the details card, so the pair button and the device
            // details always appear together.
            if (btStatus.value and pairingStatus.value){
                Button(
                    onClick = {
                        onPairClick(context)
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    pairButtonLabel(pairingDevice)
                }
            }
        }
    }
}
