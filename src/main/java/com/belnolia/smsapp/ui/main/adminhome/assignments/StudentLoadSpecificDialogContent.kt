/*
 * Passes the view model, the class and section ids, the confirm callback and the student list to
 * StudentLoadSpecificDialogColumnContent, then draws it with Content() inside the caller's
 * ColumnScope, so its children stack in the dialog's column.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel

/** Card body of [StudentLoadSpecificDialogAssignment]. */
@Composable
fun ColumnScope.StudentLoadSpecificDialogContent(
    viewModel: CommonViewModel,
    classId: Int,
    sectionId: Int,
    onConfirm: (List<StudentShortInfo>) -> Unit,
    list: List<StudentShortInfo>
) {
    with(StudentLoadSpecificDialogColumnContent(viewModel, classId, sectionId, onConfirm, list)) {
        Content()
    }
}
