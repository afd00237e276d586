/*
 * Stores the id of a chosen dropdown item in eTypeId as an Int.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal fun eTypeSelected(
    eTypeId: MutableState<Int>,
    it: DropDownItemData
) {
    // Only the id is kept; the item's other fields are not stored.
    eTypeId.value = it.id.toInt()
}
