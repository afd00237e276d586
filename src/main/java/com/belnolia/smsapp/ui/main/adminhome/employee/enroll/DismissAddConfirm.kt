/*
 * Clears the add-confirmation flag without touching the form or calling the view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState

class DismissAddConfirm(
    private val isAddConfirmState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isAddConfirmState.value = false
    }

}
