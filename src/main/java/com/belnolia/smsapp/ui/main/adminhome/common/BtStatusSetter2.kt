/*
 * Writes each reported Bluetooth on/off value into the Compose state that the shared Ref holds
 * when called, not when constructed.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

// Stores the reported Bluetooth adapter state.
internal class BtStatusSetter2(
    private val btStatus: Ref.ObjectRef<MutableState<Boolean>>,
) : (Boolean) -> Unit {
    override fun invoke(isBluetoothOn: Boolean) {
        btStatus.element.value = isBluetoothOn
    }
}
