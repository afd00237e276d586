/*
 * Click callback that only ever sets the add-confirm flag to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState

internal class AddConfirmClicked(private val isAddConfirm: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        isAddConfirm.value = true
    }
}
