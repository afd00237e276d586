/*
 * Saves the chosen religion as the Int from calling toInt() on the picked dropdown item's id; a
 * later pick replaces the stored value.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

private class ReligionSelector(private val religionState: MutableState<Int>) :
    (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        religionState.value = it.id.toInt()
    }
}
