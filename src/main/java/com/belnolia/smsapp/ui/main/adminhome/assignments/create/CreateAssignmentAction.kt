package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

/**
 * Submit action. It builds an AssignmentsItem from the form's current state and hands it to the
 * view model.
 */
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
     * Every value is read when the action runs, not when it is built, so the latest edits are
     * sent.
     */
    override fun invoke() {
        val typeId = AssignmentCreateScreen2.getAsTypeId(asTypeId)
        val subject = AssignmentCreateScreen2.getSubjectId(subjectId)
        val classId = AssignmentCreateScreen2.getSelClassId(selClassId)
        val sectionId = AssignmentCreateScreen2.getSelSectionId(selSectionId)
        val titleText = AssignmentCreateScreen2.getTitle(title)
        val descText = AssignmentCreateScreen2.getDesc(desc)
        val urlText = AssignmentCreateScreen2.getUrl(url)
        val dueDate = AssignmentCreateScreen2.getAsDueDate(asDueDate)
        val students =
            AssignmentCreateScreen2.getSelectedStudentList(selectedStudentList)
        // Nothing here validates the fields. Empty text, zero ids and an empty student list are
        // all sent as they are.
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
