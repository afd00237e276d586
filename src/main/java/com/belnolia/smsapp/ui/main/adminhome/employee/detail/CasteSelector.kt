/*
 * Turns a picked caste dropdown item into an Int by calling toInt() on its id, and writes that
 * number into the shared state.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

private class CasteSelector(private val casteState: MutableState<Int>) :
    (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        casteState.value = it.id.toInt()
    }
}
