/*
 * Writes each checked value it receives into the shared physically disabled flag state, replacing
 * the previous value.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.MutableState

internal class PhysicallyDisabledSetter(private val isPhysicallyDisabled: MutableState<Boolean>): (Boolean) -> Unit{
    override fun invoke(checked: Boolean) {
        isPhysicallyDisabled.value = checked
    }

}
