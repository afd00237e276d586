/*
 * Shows a printer-settings dialog built from the current Bluetooth state, and offers composables
 * that ask the user to switch Bluetooth on. PrinterSettingsDialog checks Bluetooth and the paired
 * device on each composition, stores the results in remembered state holders, and passes those
 * holders with the context and dismiss callback to printerSettingsDialogContent inside a bordered
 * card. The other composables get the adapter from BluetoothManager. When the adapter exists but
 * is off, they launch ACTION_REQUEST_ENABLE through an activity-result launcher and report the
 * outcome through a callback or a toast. Each launcher is registered during composition, so it
 * exists before any click can launch it.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belnolia.smsapp.ui.common.bluetooth.checkBluetooth
import com.belnolia.smsapp.ui.common.bluetooth.checkPairedDevice
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Dismissal by back press or an outside tap is forwarded unchanged to onDismiss; the caller
 * decides whether the dialog leaves composition.
 */
@Composable
fun PrinterSettingsDialog(
    onDismiss: () -> Unit,
) {
    // Turning off usePlatformDefaultWidth lets the card's fillMaxWidth(0.95f) measure against the
    // window width rather than the narrower platform dialog width.
    Dialog(
        onDismissRequest = {
            onDismiss()
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val context = LocalContext.current
        val spacing = MaterialTheme.spacing

        // remember keeps the same holder across recompositions, so the content below always
        // receives the same objects, and writes to them recompose whatever reads them.
        val bluetoothStatus =
            remember {
                mutableStateOf(false)
            }

        val isPaired =
            remember {
                mutableStateOf(false)
            }

        val pairedDeviceName =
            remember {
                mutableStateOf("")
            }
        // This is reassigned on every composition of the dialog body, so the status reflects the
        // latest check rather than the first one.
        bluetoothStatus.value = checkBluetooth()
        val devicePaired = checkPairedDevice()
        // An empty name from checkPairedDevice means no paired device; this block only sets
        // isPaired to true, so an empty result leaves both holders as they were.
        if (devicePaired.isNotEmpty()) {
            isPaired.value = true
            pairedDeviceName.value = devicePaired
        }
        Card(
            modifier =
                Modifier
                    .fillMaxWidth(0.95f)
                    .border(2.dp, Color.DarkGray, RoundedCornerShape(15.dp)),
            shape = RoundedCornerShape(15.dp),
            elevation = 5.dp,
        ) {
            // The holders themselves are passed, not their values, so reads inside the content
            // follow later changes to the state.
            printerSettingsDialogContent(
                bluetoothStatus,
                isPaired,
                pairedDeviceName,
                context,
                onDismiss
            )
        }
    }
}

/**
 * Shows a clickable Clear icon. btStatus(true) fires only when the enable request returns
 * RESULT_OK; any other code, such as RESULT_CANCELED after the user declines, gives false. No
 * callback fires if Bluetooth is already on.
 */
@Composable
fun OnWithSCANInProcess(btStatus: (Boolean) -> Unit) {
    val context = LocalContext.current

    // The launcher is registered during composition; launching it from the click handler later
    // returns the result to the lambda below.
    val launcher1 = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Bluetooth was turned on
            btStatus(true)

        } else {
            // Bluetooth is not enabled, handle accordingly
            btStatus(false)
        }
    }

    Image(
        imageVector = Icons.Filled.Clear,
        contentDescription = "printerPaired",
        modifier = Modifier.clickable {
            // A null adapter, whether the service is missing or there is no adapter, falls through
            // to the toast branch.
            val bluetoothAdapter: BluetoothAdapter? = ContextCompat.getSystemService(context, BluetoothManager::class.java)?.adapter
            if (bluetoothAdapter != null) {
                // The Bluetooth adapter is supported on this device
                if(!bluetoothAdapter.isEnabled) {
                    // Bluetooth is not enabled, request to enable it
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    launcher1.launch(enableBtIntent)
                }else{
                    // Without BLUETOOTH_CONNECT granted, a click on an already-enabled adapter
                    // does nothing further.
                    if (ActivityCompat.checkSelfPermission(
                            context,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        bluetoothAdapter.bondedDevices
                        var pairedDevices: Set<BluetoothDevice> = emptySet()
                        // The receiver collects devices from ACTION_FOUND broadcasts into the
                        // local set declared just above it.
                        val receiver = object : BroadcastReceiver() {
                            override fun onReceive(context: Context, intent: Intent) {
                                if (intent.action == BluetoothDevice.ACTION_FOUND) {
                                    val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                                    device?.let {
                                        // plus returns a new set and the variable is reassigned; a
                                        // device already present, by equality, leaves the set
                                        // unchanged.
                                        pairedDevices = pairedDevices + it
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Bluetooth is not supported on this device
                Toast.makeText(context, "Device doesn't support Bluetooth", Toast.LENGTH_SHORT).show()
            }
        }
    )
}

/**
 * Returns from composition early, emitting nothing, when BLUETOOTH_CONNECT is not granted; the
 * remaining steps run only with the permission held.
 */
@Composable
fun pairingDevice()
{
    val context = LocalContext.current
    val mBluetoothManager : BluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
      val mBluetoothAdapter: BluetoothAdapter? = mBluetoothManager.adapter

    if (ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        // permission not granted
        return
    }
    mBluetoothManager.getConnectedDevices(BluetoothProfile.GATT)

    val bluetoothAdapter = ContextCompat.getSystemService(context, BluetoothManager::class.java)?.adapter
    // The listener is built only when an adapter exists and is enabled.
    if (bluetoothAdapter != null && bluetoothAdapter.isEnabled)
    {

        val serviceListener = object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
            }

            override fun onServiceDisconnected(profile: Int) {
            }

        }

    }

}
/**
 * A button that asks to enable Bluetooth. The toast shows the raw result code, for example -1 for
 * RESULT_OK or 0 for RESULT_CANCELED.
 */
@Composable
fun blueTooth1()
{
    val context = LocalContext.current
    val launcher1 = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
       Toast.makeText(context,"BT Result is : "+result.resultCode,Toast.LENGTH_SHORT).show()
    }
        val contextForResult = rememberCoroutineScope()
    Row() {
        Button(
            onClick = {
                val bluetoothAdapter: BluetoothAdapter? = ContextCompat.getSystemService(context, BluetoothManager::class.java)?.adapter
               //the following code will help to check the adapter is enabled or not
                if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled)
                {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    launcher1.launch(enableBtIntent)
                }

            },
            modifier = Modifier
                .padding(top = 15.dp)
        ) {
            Text(text = "Turn On Bluetooth")
        }
    }
    }

/**
 * Behaves like blueTooth1: the same button, the same enable request and the same raw result-code
 * toast.
 */
@Composable
fun SwitchOnTheblueTooth()
{
    val context = LocalContext.current
    val launcher1 = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Toast.makeText(context,"BT Result is : "+result.resultCode,Toast.LENGTH_SHORT).show()
    }
    val contextForResult = rememberCoroutineScope()
    Row() {
        Button(
            onClick = {
                val bluetoothAdapter: BluetoothAdapter? = ContextCompat.getSystemService(context, BluetoothManager::class.java)?.adapter
                //the following code will help to check the adapter is enabled or not
                if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled)
                {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    launcher1.launch(enableBtIntent)
                }
            },
            modifier = Modifier
                .padding(top = 15.dp)
        ) {
            Text(text = "Turn On Bluetooth")
        }
    }
}

/**
 * Registers a launcher whose result is ignored, looks up the adapter, and builds a receiver that
 * collects discovered devices and logs the discovery start and finish broadcasts.
 */
@Composable
fun codePlayWebCode()
{
    val context = LocalContext.current
    val activityResultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    val adapter = ContextCompat.getSystemService(context, BluetoothManager::class.java)?.adapter
    var devices:Set<BluetoothDevice> = setOf()
    val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The when has no else branch, so any other action is ignored silently.
            when(intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    // Discovery has found a device. Get the BluetoothDevice
                    // object and its info from the Intent.
                    val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    device?.let {
                        // The device is added as a new set; a device found again does not grow it,
                        // although the log line below still prints.
                        devices = devices.plus(it)
                    }
                    Log.i("Bluetooth", "onReceive: Device found")

                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    Log.i("Bluetooth", "onReceive: Finished Discovery")
                }
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    Log.i("Bluetooth", "onReceive: Started Discovery")
                }
            }
        }

    }

    // Asks the user to turn Bluetooth on
    fun requestBluetoothPermission(launcher1: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        // The result goes to whatever callback the passed launcher was registered with, not to the
        // empty callback created above.
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        launcher1.launch(enableBtIntent)
    }

}
