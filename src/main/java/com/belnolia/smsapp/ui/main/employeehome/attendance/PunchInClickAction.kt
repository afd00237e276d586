/*
 * Click action that only sets the shared punch-in flag to true; nothing here resets it.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import androidx.compose.runtime.MutableState

internal class PunchInClickAction(
    private val isPunchInClicked: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isPunchInClicked.value = true
    }
}
