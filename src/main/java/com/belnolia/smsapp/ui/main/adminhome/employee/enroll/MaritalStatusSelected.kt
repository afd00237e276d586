/*
 * Dropdown callback that stores only the chosen item's id, converted to Int, in the marital-status
 * state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class MaritalStatusSelected(private val eMarital: MutableState<Int>): (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        eMarital.value = it.id.toInt()
    }
}
