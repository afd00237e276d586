/*
 * Wraps the search view model as a four-Boolean callback; each call passes the promote, demote,
 * non-attending and deactivate flags, unchanged and in that order, to getStudentFilterData.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

internal class StudentFilterDataHandler(private val searchViewModel: StudentSearchViewModel) :
    (Boolean, Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(
        promoteSelected: Boolean,
        demoteSelected: Boolean,
        nonAttendingSelected: Boolean,
        deactivateSelected: Boolean
    ) {
        searchViewModel.getStudentFilterData(
            promoteSelected,
            demoteSelected,
            nonAttendingSelected,
            deactivateSelected
        )
    }
}
