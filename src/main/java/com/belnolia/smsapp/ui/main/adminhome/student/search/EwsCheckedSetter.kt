/*
 * Writes each checked value it receives into the shared EWS flag state, replacing the previous
 * value.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.MutableState

internal class EwsCheckedSetter(private val isEWSChecked: MutableState<Boolean>): (Boolean) -> Unit{
    override fun invoke(checked: Boolean) {
        isEWSChecked.value = checked
    }

}
