/*
 * Listens for Bluetooth discovery broadcasts and adds each found device to a set held in a shared
 * Ref, so its creator reads the results there; start and finish broadcasts do nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import kotlin.jvm.internal.Ref

// Collects devices reported during Bluetooth discovery.
class BluetoothDiscoveryReceiver(
    private val discoveredDevices: Ref.ObjectRef<Set<BluetoothDevice>>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
            }
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
            }
            BluetoothDevice.ACTION_FOUND -> {
                val foundDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                foundDevice?.let {
                    // Replaces element with a new set that includes the device; an equal device
                    // already present adds nothing.
                    discoveredDevices.element += it
                }
            }
        }
    }
}
