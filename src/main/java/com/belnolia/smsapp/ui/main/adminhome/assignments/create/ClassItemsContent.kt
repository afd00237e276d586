/*
 * Draws the chip for one class in a lazy list and marks it selected when its id equals selClassId.
 * Choosing a class writes new values to the shared section, subject and student states and asks
 * the view model for that class's subject groups, so later pickers start over.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.ui.common.appmessage.ChipAssignment
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

class ClassItemsContent(
    private val items: List<ClassInfoItem>,
    private val selClassId: MutableState<Int>,
    private val viewModel: AssignmentEmpViewModel,
    private val selSectionId: MutableState<Int>,
    private val subjectId: MutableState<Int>,
    private val isStudentSpecific: MutableState<Boolean>,
    private val selectedStudentList: MutableState<MutableList<StudentShortInfo>>
) {
    /**
     * As an operator, the object can be called like a function with a scope and an index; the
     * scope is not used.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items.
        val clsSecInfo=items[index]
        // selSectionId is set to 0 before getSubjectGroup reads it. The request therefore always
        // carries section 0, not the previously chosen section.
        ChipAssignment(
            isSelected = clsSecInfo.id == selClassId.value,
            id = clsSecInfo.id,
            name = "Class - ${clsSecInfo.classname}",
            onChipSelected = {
                // A new class clears the section, subject and student choice, then reloads the subjects
                selClassId.value = it
                selSectionId.value = 0
                subjectId.value = 0
                isStudentSpecific.value=false
                selectedStudentList.value = mutableListOf()
                viewModel.getSubjectGroup(selClassId.value, selSectionId.value)
            }
        )
    }
}
