/*
 * Cancels a class-section deletion by clearing the shared confirmation flag; the selected subtype
 * id is left as it was.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.runtime.MutableState

internal class ClassMappingCancelDelete(
    private val isDeleteClassSectionDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isDeleteClassSectionDelegate.value = false
    }
}
