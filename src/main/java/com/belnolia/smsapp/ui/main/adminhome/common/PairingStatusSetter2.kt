/*
 * Copies each reported pairing status into the Compose state that the shared Ref holds at call
 * time, not at construction.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

// Stores the reported pairing status.
internal class PairingStatusSetter2(
    private val pairingStatus: Ref.ObjectRef<MutableState<Boolean>>,
) : (Boolean) -> Unit {
    override fun invoke(isPaired: Boolean) {
        pairingStatus.element.value = isPaired
    }
}
