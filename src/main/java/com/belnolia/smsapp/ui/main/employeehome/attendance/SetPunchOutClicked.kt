/*
 * A callback that sets the shared isPunchOutClicked state to true; repeated calls leave it true.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import androidx.compose.runtime.MutableState

internal class SetPunchOutClicked(private val isPunchOutClicked: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isPunchOutClicked.value = true
    }
}
