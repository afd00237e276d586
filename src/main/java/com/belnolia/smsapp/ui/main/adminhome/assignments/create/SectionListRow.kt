/*
 * Adds a chip for each section of the chosen class, labelled like "Section - A" for sectionname
 * "A". Selecting a chip stores that section id and calls resetStudentList. It then reloads the
 * subject group for the class and the new section, and clears the chosen students and subject.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.ui.common.appmessage.ChipAssignment
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

/**
 * selClassId must match a class in classList, or that class's section must be non-null, for any
 * chips to show. Otherwise the row is empty. Unlike ClassListRow, this leaves the student-specific
 * flag unchanged.
 */
internal fun LazyListScope.SectionListRow(
    classList: List<ClassInfoItem>,
    selSectionId: MutableState<Int>,
    selClassId: MutableState<Int>,
    selectedStudentList: MutableState<MutableList<StudentShortInfo>>,
    viewModel: AssignmentEmpViewModel,
    subjectId: MutableState<Int>
) {
    // sections of the currently selected class
    items(
        items = classList.find { it.id == selClassId.value }?.section
            ?: emptyList()
    ) { item ->

        ChipAssignment(
            isSelected = selSectionId.value == item.id,
            id = item.id,
            name = "Section - ${item.sectionname}",
            onChipSelected = {
                selSectionId.value = it

                viewModel.resetStudentList()
                viewModel.getSubjectGroup(
                    classId = selClassId.value,
                    sectionId = selSectionId.value
                )

                // clear selected students
                selectedStudentList.value = mutableListOf()

                // clear selected subject
                subjectId.value = 0
            }
        )
    }
}
