/*
 * Supplies the body of a dropdown menu: one clickable row per list entry, each followed by a
 * divider. Clicking a row stores a copy of that entry as the selection, flips the open flag, and
 * then passes the stored value to the callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

private class LookupDropDownMenuContent(
    private val list: List<DropDownItemData>,
    private val mSelState: MutableState<DropDownItemData>,
    private val isDropDownOpenState: MutableState<Boolean>,
    private val onSelected: (item: DropDownItemData) -> Unit,
): @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // An empty list renders no rows.
        list.forEach {
            DropdownMenuItem(
                onClick = {
                    mSelState.value = DropDownItemData(it.id, it.text)
                    isDropDownOpenState.value = !isDropDownOpenState.value
                    onSelected(mSelState.value)
                },
                content = {
                    Text(it.text)
                }
            )
            // This divider follows every row, including the last.
            Divider()
        }
    }
}
