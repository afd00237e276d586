/*
 * Dropdown callback that stores only the chosen item's id, converted to Int, in the religion
 * state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class ReligionSelected(private val eReligion: MutableState<Int>): (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        eReligion.value = it.id.toInt()
    }
}
