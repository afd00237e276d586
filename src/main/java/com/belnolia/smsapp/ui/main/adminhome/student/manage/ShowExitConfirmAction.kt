/*
 * Raises the shared exit-confirmation flag, so observers of that state recompose with true.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import androidx.compose.runtime.MutableState

internal class ShowExitConfirmAction(private val isExitConfirmState: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isExitConfirmState.value = true
    }
}
