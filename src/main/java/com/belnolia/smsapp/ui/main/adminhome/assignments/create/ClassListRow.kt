/*
 * Adds one selectable chip per class to a lazy list. Selecting a chip stores that class id and
 * calls resetStudentList. It then reloads the subject group for the new class and the current
 * section, and clears the subject, the student-specific flag and the chosen students.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.ui.common.appmessage.ChipAssignment
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

internal fun LazyListScope.ClassListRow(
    result: Resource<List<ClassInfoItem>>,
    classId: MutableState<Int>,
    viewModel: AssignmentEmpViewModel,
    sectionId: MutableState<Int>,
    subjectId: MutableState<Int>,
    isStudentSpecific: MutableState<Boolean>,
    selectedStudentList: MutableState<MutableList<StudentShortInfo>>
) {
    // The result must already be a Resource.Success, because any other state makes this cast
    // throw. A chip is highlighted when its id equals classId, so only one chip is marked unless
    // ids repeat.
    items((result as Resource.Success<List<ClassInfoItem>>).result) { item ->

        ChipAssignment(
            isSelected = classId.value == item.id,
            id = item.id,
            name = item.classname,
            onChipSelected = {
                classId.value = it

                viewModel.resetStudentList()
                viewModel.getSubjectGroup(
                    classId = classId.value,
                    sectionId = sectionId.value
                )

                // clear selected subject
                subjectId.value = 0

                isStudentSpecific.value = false

                // clear selected students
                selectedStudentList.value = mutableListOf()
            }
        )
    }
}
