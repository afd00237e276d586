/*
 * Dropdown callback that stores only the chosen item's id, converted to Int, in the nationality
 * state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class NationalitySelected(private val eNationality: MutableState<Int>): (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        eNationality.value = it.id.toInt()
    }
}
