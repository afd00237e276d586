/*
 * Writes each checked value it receives into the shared RTE flag state, replacing the earlier
 * value.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.MutableState

internal class RteCheckedSetter(private val isRTEChecked: MutableState<Boolean>): (Boolean) -> Unit{
    override fun invoke(checked: Boolean) {
        isRTEChecked.value = checked
    }

}
