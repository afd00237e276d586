/*
 * Shows the search bar bound to the shared search view model and keeps isAllTypesOfStudents in
 * step with its switch; since that state is passed in, its owner sees every change.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

private class StudentSearchContent(
    private val searchViewModel: StudentSearchViewModel,
    private val isAllTypesOfStudents: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Whatever Boolean the bar reports through onSwitchChange overwrites isAllTypesOfStudents
        // directly.
        SearchAppBar(
            model = searchViewModel,
            onSwitchChange = { isAllTypesOfStudents.value = it }
        )
    }
}
