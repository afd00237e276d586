/*
 * Stores the blood group chosen from the dropdown as an Int, made by calling toInt() on the picked
 * item's id; a later pick overwrites an earlier one.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

private class BloodGroupSelector(private val bloodGroupState: MutableState<Int>) :
    (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        bloodGroupState.value = it.id.toInt()
    }
}
