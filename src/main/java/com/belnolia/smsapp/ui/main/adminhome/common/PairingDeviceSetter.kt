package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

// Stores the reported name of the paired device.
internal class PairingDeviceSetter(
    private val pairingDevice: Ref.ObjectRef<MutableState<String>>,
) : (String) -> Unit {
    override fun invoke(pairingDeviceName: String) {
        // The ref is read on each call, so replacing its state object redirects later names.
        pairingDevice.element.value = pairingDeviceName
    }
}
