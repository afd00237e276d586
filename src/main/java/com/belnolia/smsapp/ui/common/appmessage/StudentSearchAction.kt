/*
 * Handles the choice of a section. It stores the section id, clears the students already picked
 * and resets the view model's student list. It then asks for all students of the selected class
 * and section and opens the student popup.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel

class StudentSearchAction(
    private val viewModel: CommonViewModel,
    private val selSectionId: MutableState<Int?>,
    private val selectedStudentClassList: MutableState<MutableList<StudentInfo>>,
    private val selClassId: MutableState<Int?>,
    private val isShowStudentPopup: MutableState<Boolean>
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        selSectionId.value = it as Int
        selectedStudentClassList.value.clear()
        viewModel.resetStudentList()
        viewModel.getAllStudent(
            SearchReqPayload(
                "",
                "",
                selClassId.value.toString(),
                selSectionId.value.toString(),
                "",
                "2",
                "",
                "",
                "",
                ""
            )

        )
        isShowStudentPopup.value = true
    }

}
