/*
 * Reads Bluetooth state for the UI, either inside Compose through LocalContext or from a plain
 * Context. Each check follows the same chain: get BluetoothManager from the context, take its
 * adapter, and treat a null manager or adapter as no Bluetooth. It then reads isEnabled and, if
 * hasBTConnect passes, the first entry of bondedDevices. SwitchOnblueTooth runs this on a click,
 * reports through its three callbacks, and asks the system to turn Bluetooth on when it is off.
 * The name lookups return an empty string when Bluetooth is off, permission is missing, nothing is
 * paired or the device has no name.
 */
package com.belnolia.smsapp.ui.common.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.belnolia.smsapp.ui.common.checkBTPermission

/**
 * Shows a clickable icon. A click either starts the system enable dialog, reports the paired state
 * and name, or shows a toast when there is no adapter. btStatus fires only from the dialog result,
 * so a click while Bluetooth is already on never calls it.
 */
@Composable
fun SwitchOnblueTooth(btStatus: (Boolean) -> Unit, pairingStatus: (Boolean) -> Unit, deviceName: (String) -> Unit) {

    val context = LocalContext.current

    // Registered during composition so the launcher survives recomposition. RESULT_OK means the
    // user agreed to turn Bluetooth on; any other code, including dismissing the dialog, reports
    // false.
    val startActivityForResult =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                btStatus(true)
            } else {
                btStatus(false)
            }
        }


    Image(
        imageVector = Icons.Filled.Clear,
        contentDescription = "printerPaired",

        modifier = Modifier
            .clickable {
                val bluetoothManager: BluetoothManager? = ContextCompat.getSystemService(
                    context, BluetoothManager::class.java
                )
                // Stays null when the manager is missing, which routes to the unsupported-device
                // toast below.
                var adap: BluetoothAdapter? = null
                if (bluetoothManager != null) {
                    adap = bluetoothManager.adapter
                }
                if (adap != null) {
                    if (!adap.isEnabled) {

                        val enableBTIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        // Paired devices are not read in this branch, so the user must click again
                        // after enabling to get the pairing status and name.
                        startActivityForResult.launch(enableBTIntent)
                    } else if (hasBTConnect(context)) {
                        val pairedDevices = adap.bondedDevices

                        if (pairedDevices.isNotEmpty()) {
                            pairingStatus(true)
                            // bondedDevices is a Set, so the reported device is whichever comes
                            // first in its iteration order; with two paired devices, either may be
                            // reported.
                            val first: BluetoothDevice = pairedDevices.first()
                            // A paired device with an unknown name reports an empty string, the
                            // same value as having no paired device.
                            val dvName: String = first.name ?: ""
                            deviceName(dvName)
                        } else {
                            pairingStatus(false)
                            deviceName("")
                        }
                    }
                } else {
                    Toast
                        .makeText(context, "Device doesn't support Bluetooth", Toast.LENGTH_SHORT)
                        .show()
                }

            }

    )
}

@Composable
fun getBT() {
    val context = LocalContext.current

    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    val bluetoothManager: BluetoothManager? =
        ContextCompat.getSystemService(context, BluetoothManager::class.java)
    if (bluetoothManager != null) {
        bluetoothManager.adapter
    }

}


/**
 * The null-safe chain makes a missing manager or adapter compare unequal to true, so that case
 * returns false. The value reflects the moment of composition only.
 */
@Composable
fun checkBluetooth(): Boolean {
    val context = LocalContext.current
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Toast
            .makeText(context, "BT Result is : ${result.resultCode}", Toast.LENGTH_SHORT)
            .show()
    }

    val bluetoothManager: BluetoothManager? =
        ContextCompat.getSystemService(context, BluetoothManager::class.java)
    val adapter: BluetoothAdapter? = bluetoothManager?.adapter
    if (adapter?.isEnabled == true) {
        return true
    } else {
        return false
    }


}


/**
 * Composable counterpart of getPairedDeviceName. The name is recomputed only when the caller
 * recomposes, not when pairing changes.
 */
@Composable
fun checkPairedDevice(): String {
    val context = LocalContext.current
    // Stays empty whenever any condition below fails.
    var pairedDeviceName = ""
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Toast
            .makeText(context, "BT Result is : ${result.resultCode}", Toast.LENGTH_SHORT)
            .show()
    }

    val bluetoothManager: BluetoothManager? =
        ContextCompat.getSystemService(context, BluetoothManager::class.java)
    val adapter: BluetoothAdapter? = bluetoothManager?.adapter
    if (adapter?.isEnabled == true && hasBTConnect(context)) {
        val pairedDevices = adapter.bondedDevices
        if (pairedDevices.isNotEmpty()) {
            val first: BluetoothDevice = pairedDevices.first()
            pairedDeviceName = first.name ?: ""
        }
    }
    return pairedDeviceName


}

/**
 * Returns false when checkBTPermission fails. Otherwise it returns the adapter's enabled flag,
 * with false for a missing manager or adapter.
 */
@SuppressLint("MissingPermission")
fun isBluetoothEnabled(context: Context):Boolean {
var connected:Boolean = true
    if (checkBTPermission(context)) {
        val bluetoothManager: BluetoothManager? = ContextCompat.getSystemService(
            context, BluetoothManager::class.java
        )
        val adapter: BluetoothAdapter? = bluetoothManager?.adapter
         connected = adapter?.isEnabled ?: false
    }
    else
    {
        checkBTPermission(context)
        connected = false
    }

    return connected

}

/**
 * Works from any Context outside Compose, with the same empty-string rules and first-in-Set choice
 * as checkPairedDevice.
 */
@SuppressLint("MissingPermission")
fun getPairedDeviceName(context: Context): String {
    val bluetoothManager: BluetoothManager? = ContextCompat.getSystemService(
        context, BluetoothManager::class.java
    )
    val adapter: BluetoothAdapter? = bluetoothManager?.adapter
    var pairedDeviceName = ""
    if (adapter?.isEnabled == true && hasBTConnect(context)) {
        val pairedDevices: Set<BluetoothDevice> = adapter.bondedDevices
        if (pairedDevices.isNotEmpty()) {
            val first: BluetoothDevice = pairedDevices.first()
            pairedDeviceName = first.name ?: ""
        }
    }
    return pairedDeviceName
}

/** BLUETOOTH_CONNECT is the runtime permission that bondedDevices and a device's name need on API 31+. */
private fun hasBTConnect(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
