/*
 * Callback that ends editing by setting the shared editable flag to false.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class EditingDisabled(private val isEditable: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        isEditable.value = false
    }
}
