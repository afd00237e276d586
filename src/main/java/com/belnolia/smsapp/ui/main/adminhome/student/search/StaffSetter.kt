/*
 * Writes each checked value it receives into the shared staff flag state.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.MutableState

internal class StaffSetter(private val isStaff: MutableState<Boolean>): (Boolean) -> Unit{
    override fun invoke(checked: Boolean) {
        isStaff.value = checked
    }

}
