/*
 * Clears the shared add-confirmation flag when called, so anything reading it sees false.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

internal class AddConfirmCloseHandler(
    private val isAddConfirmDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isAddConfirmDelegate.value = false
    }
}
