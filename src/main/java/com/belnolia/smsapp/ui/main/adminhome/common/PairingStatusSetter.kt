/*
 * Writes each reported pairing status into the Compose boolean state currently held by the shared
 * Ref, reading the Ref on every call.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

// Stores the reported pairing status.
internal class PairingStatusSetter(
    private val pairingStatus: Ref.ObjectRef<MutableState<Boolean>>,
) : (Boolean) -> Unit {
    override fun invoke(isPaired: Boolean) {
        pairingStatus.element.value = isPaired
    }
}
