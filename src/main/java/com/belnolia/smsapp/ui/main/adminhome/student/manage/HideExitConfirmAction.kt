/*
 * Sets the shared exit-confirmation flag to false, so readers of that state recompose.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import androidx.compose.runtime.MutableState

internal class HideExitConfirmAction(private val isExitConfirmState: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isExitConfirmState.value = false
    }
}
