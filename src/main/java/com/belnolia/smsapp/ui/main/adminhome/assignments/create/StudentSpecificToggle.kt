/*
 * Sets the student-specific flag to isOn. It always empties the chosen-student list, even when the
 * flag keeps its old value.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo

internal fun StudentSpecificToggle(
    isOn: Boolean,
    isStudentSpecific: MutableState<Boolean>,
    selectedStudentList: MutableState<MutableList<StudentShortInfo>>
) {
    isStudentSpecific.value = isOn

    selectedStudentList.value = mutableListOf()
}
