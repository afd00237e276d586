/*
 * Saves the chosen gender as an Int, taken from the selected dropdown item's id through toInt(),
 * into the shared state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

private class GenderSelector(private val genderState: MutableState<Int>) :
    (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        genderState.value = it.id.toInt()
    }
}
