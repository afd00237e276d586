/*
 * Saves the picked nationality as an Int, converted from the dropdown item's id with toInt(); each
 * pick overwrites what was stored.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

private class NationalitySelector(private val nationalityState: MutableState<Int>) :
    (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        nationalityState.value = it.id.toInt()
    }
}
