/*
 * Handles a gender dropdown pick by storing the chosen item's id in the shared gender state, which
 * replaces any earlier pick.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class GenderSelectionHandler(
    private val genderState: MutableState<String>,
) : (DropDownItemData) -> Unit {
    override fun invoke(value: DropDownItemData) {
        genderState.value = value.id
    }
}
