/*
 * Converts the integer class and section ids to strings and sends them in a SearchReqPayload to
 * CommonViewModel.getAllStudent.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel

/** Requests all students of the given class and section. */
fun loadStudentsForClassSection(
    viewModel: CommonViewModel,
    classId: Int,
    sectionId: Int,
) {
    // Nothing is returned, so results come back through the view model.
    viewModel.getAllStudent(
        SearchReqPayload(
            classId = classId.toString(),
            sectionID = sectionId.toString(),
        ),
    )
}
