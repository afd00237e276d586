/*
 * Gathers the assignment form's current values from shared Compose state holders and submits them
 * to the view model as one new assignment. Each value is read through AssignmentCreateFormState at
 * the moment invoke runs. Whatever the other handlers last wrote into these same MutableState
 * objects is therefore what gets sent.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

internal class CreateAssignmentAction(
    private val viewModel: AssignmentEmpViewModel,
    private val asTypeId: MutableState<Int>,
    private val subjectId: MutableState<Int>,
    private val selClassId: MutableState<Int>,
    private val selSectionId: MutableState<Int>,
    private val title: MutableState<String>,
    private val desc: MutableState<String>,
    private val url: MutableState<String>,
    private val asDueDate: MutableState<String>,
    private val selectedStudentList: MutableState<List<StudentShortInfo>>,
) : Function0<Unit> {
    /**
     * Values are read at call time, not at construction, so the action can be built once and still
     * submit later edits.
     */
    override fun invoke() {
        val typeId = AssignmentCreateFormState.getAsTypeId(asTypeId)
        val subject = AssignmentCreateFormState.getSubjectId(subjectId)
        val classId = AssignmentCreateFormState.getSelClassId(selClassId)
        val sectionId = AssignmentCreateFormState.getSelSectionId(selSectionId)
        val titleText = AssignmentCreateFormState.getTitle(title)
        val descText = AssignmentCreateFormState.getDesc(desc)
        val urlText = AssignmentCreateFormState.getUrl(url)
        val dueDate = AssignmentCreateFormState.getAsDueDate(asDueDate)
        val students =
            AssignmentCreateFormState.getSelectedStudentList(selectedStudentList)
        // Arguments are passed by name, so their order here does not need to match the
        // AssignmentsItem constructor.
        val item = AssignmentsItem(
            assignmentdueon = dueDate,
            classid = classId,
            description = descText,
            externalurl = urlText,
            sectionid = sectionId,
            students = students,
            subjectid = subject,
            title = titleText,
            typeid = typeId
        )
        viewModel.createAssignment(item)
    }
}
