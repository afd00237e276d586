/*
 * Dropdown callback that stores only the chosen item's id, converted to Int, in the gender state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class GenderSelected(private val eGender: MutableState<Int>): (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        eGender.value = it.id.toInt()
    }
}
