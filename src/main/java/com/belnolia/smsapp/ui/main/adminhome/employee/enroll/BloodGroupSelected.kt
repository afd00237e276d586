/*
 * Dropdown callback that stores only the chosen item's id, converted to Int, in the blood-group
 * state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class BloodGroupSelected(private val eBloodGrp: MutableState<Int>): (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        eBloodGrp.value = it.id.toInt()
    }
}
