/*
 * Sets the shared enroll-confirmation flag to true, so composables observing that MutableState
 * recompose.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import androidx.compose.runtime.MutableState

internal class ShowEnrollConfirmAction(private val isEnrollConfirmState: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isEnrollConfirmState.value = true
    }
}
