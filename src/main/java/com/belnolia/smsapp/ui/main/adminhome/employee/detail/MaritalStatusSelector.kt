/*
 * Saves the chosen marital status as the Int from calling toInt() on the dropdown item's id; each
 * new pick replaces the stored value.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

private class MaritalStatusSelector(private val maritalStatusState: MutableState<Int>) :
    (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        maritalStatusState.value = it.id.toInt()
    }
}
