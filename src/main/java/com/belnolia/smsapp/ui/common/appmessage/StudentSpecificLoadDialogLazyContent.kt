/*
 * Builds lazy list content as three items in fixed order: class list, selection, then the Confirm
 * button. The same MutableState objects are passed to several items, and whatever
 * selectedStudentList holds at click time is what onConfirm receives.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.student.StudentInfo

internal class StudentSpecificLoadDialogLazyContent(
    private val selectedStudentClassList: MutableState<List<StudentInfo>>,
    private val selectedStudentList: MutableState<List<StudentShortInfo>>,
    private val onConfirm: (List<StudentShortInfo>) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Implementing the function type lets an instance serve directly as lazy list content; each
     * invoke adds the same three items again.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            item { ClassListItem(selectedStudentClassList = selectedStudentClassList) }

            item {
                SelectionItem(
                    selectedStudentClassList = selectedStudentClassList,
                    selectedStudentList = selectedStudentList
                )
            }

            item { StudentSpecificConfirmItem(onConfirm, selectedStudentList) }
        }
    }
}
