/*
 * Search callback for the filter dialog. It records the chosen payload as the current selection,
 * adjusts its admission type, then asks the view model for matching students.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.student.search.SearchReqPayload
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

internal class ApplyFilterSearch(
    private val filterSelectionData: MutableState<SearchReqPayload>,
    private val isAllTypesOfStudents: MutableState<Boolean>,
    private val viewModel: StudentSearchViewModel
) : (SearchReqPayload) -> Unit {
    override fun invoke(it: SearchReqPayload) {
        filterSelectionData.value = it
        // Replaced with "0" only while All Types is on. Because value is it, the passed payload is
        // changed as well.
        filterSelectionData.value.admissionType =
            if (isAllTypesOfStudents.value) "0" else it.admissionType

        viewModel.getStudentByFilter(filterSelectionData.value)
    }
}
