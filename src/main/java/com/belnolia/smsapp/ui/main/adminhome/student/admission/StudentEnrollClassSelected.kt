/*
 * Stores a picked drop-down item's id as the selected class id.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

@Suppress("FunctionName")
private class StudentEnrollClassSelected(
    private val classIdState: MutableState<String>,
    private val sectionIdState: MutableState<String>,
) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        classIdState.value = it.id
        // Clears the section, since a section chosen under the previous class would no longer
        // match.
        sectionIdState.value = ""
    }
}
