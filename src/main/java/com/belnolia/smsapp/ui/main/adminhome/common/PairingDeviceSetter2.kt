package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

// Stores the reported name of the paired device.
internal class PairingDeviceSetter2(
    private val pairingDevice: Ref.ObjectRef<MutableState<String>>,
) : (String) -> Unit {
    override fun invoke(pairingDeviceName: String) {
        // The ref is read at call time, so a replaced state object receives later names.
        pairingDevice.element.value = pairingDeviceName
    }
}
