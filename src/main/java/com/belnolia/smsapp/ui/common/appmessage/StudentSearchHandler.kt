/*
 * Filters the student list as the search query changes, storing the lowercased query and showing
 * only students whose first, last or middle name contains it.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.student.StudentInfo

private class StudentSearchHandler(
    private val searchText: MutableState<String>,
    private val baseList: MutableState<List<StudentInfo>>,
    private val selectedStudentClassList: MutableState<List<StudentInfo>>,
) : (String) -> Unit {
    override fun invoke(query: String) {
        // The query is stored lowercased so the filter compares lowercase names with a lowercase
        // query, which makes matching case-insensitive.
        searchText.value = query.lowercase()
        // Matches the lowercased query against first, last and middle name.
        selectedStudentClassList.value = if (query.isNotEmpty()) {
            baseList.value.filter { studentObj ->
                studentObj.studentdetails.firstname.lowercase()
                    .contains(searchText.value) || studentObj.studentdetails.lastname.lowercase()
                    .contains(searchText.value)
                        || studentObj.studentdetails.middlename.lowercase()
                    .contains(searchText.value)
            }.toMutableList()
        } else {
            // An empty query shows the whole base list again, as the clear icon does.
            baseList.value
        }
    }
}
