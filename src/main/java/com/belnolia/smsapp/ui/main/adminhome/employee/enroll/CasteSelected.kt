/*
 * Dropdown callback that stores only the chosen item's id, converted to Int, in the caste state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class CasteSelected(private val eCaste: MutableState<Int>): (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        eCaste.value = it.id.toInt()
    }
}
