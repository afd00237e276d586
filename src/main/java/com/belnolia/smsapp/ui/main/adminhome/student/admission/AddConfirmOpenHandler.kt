/*
 * Sets the shared add-confirmation flag to true when called; its counterpart handler resets it.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

internal class AddConfirmOpenHandler(
    private val isAddConfirmDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isAddConfirmDelegate.value = true
    }
}
