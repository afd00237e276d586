/*
 * Starts a class-section deletion by opening the confirmation flag and recording which subtype's
 * id ClassMappingConfirmDelete will later delete.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.employee.Subtype

internal class ClassMappingSelectSubtype(
    private val subtype: Subtype,
    private val isDeleteClassSectionDelegate: MutableState<Boolean>,
    private val selectedSubTypeIdDelegate: MutableState<Int?>
) : () -> Unit {
    override fun invoke() {
        isDeleteClassSectionDelegate.value = true
        selectedSubTypeIdDelegate.value = subtype.id
    }
}
