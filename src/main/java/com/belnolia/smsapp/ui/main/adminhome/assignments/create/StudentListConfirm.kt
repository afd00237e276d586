/*
 * Confirms a student selection. It stores a new list copied from the chosen students in the form
 * state, then closes the student popup by setting its flag to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo

internal class StudentListConfirm(
    private val selectedStudentList: MutableState<List<StudentShortInfo>>,
    private val isShowStudentPopup: MutableState<Boolean>,
) : Function1<List<StudentShortInfo>, Unit> {
    override fun invoke(it: List<StudentShortInfo>) {
        AssignmentCreateFormState.setSelectedStudentList(selectedStudentList, it.toMutableList())
        AssignmentCreateFormState.setIsShowStudentPopup(isShowStudentPopup, false)
    }
}
