/*
 * Stores the id of the chosen DropDownItemData in typeIdState, converted to Int, and discards the
 * rest of the item.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

class OnTypeSelected(private val typeIdState: MutableState<Int>) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        typeIdState.value = it.id.toInt()
    }

}
