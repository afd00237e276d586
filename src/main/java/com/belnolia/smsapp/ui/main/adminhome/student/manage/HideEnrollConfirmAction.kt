/*
 * Clears the shared enroll-confirmation flag, so composables reading that MutableState recompose
 * with false.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import androidx.compose.runtime.MutableState

internal class HideEnrollConfirmAction(private val isEnrollConfirmState: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isEnrollConfirmState.value = false
    }
}
