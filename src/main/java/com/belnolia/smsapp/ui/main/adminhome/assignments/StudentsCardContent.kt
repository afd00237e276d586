/*
 * Provides a single-line search field that narrows a list of students by name. Each keystroke
 * stores the lowercased query in searchString and rebuilds studentsItemsState from the full list
 * in selectedStudentItemsState. The clear icon empties the query and restores the full list.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Search field of the student picker: filters the loaded students ([selectedStudentItemsState])
 * by first, middle or last name into the shown list ([studentsItemsState]).
 */
@Composable
fun StudentsCardContent(
    searchString: MutableState<String>,
    studentsItemsState: MutableState<List<StudentInfo>>,
    selectedStudentItemsState: MutableState<List<StudentInfo>>,
) {
    // The field shows searchString, which holds the lowercased query, so any capitals typed appear
    // in lowercase.
    TextField(
        value = searchString.value,
        onValueChange = { query ->
            searchString.value = query.lowercase()
            studentsItemsState.value = if (query.isNotEmpty()) {
                // Matching is a case-insensitive substring test on first, middle or last name. For
                // example, the query "an" keeps both a student named Anita and one whose last name
                // is Khan. An empty query skips the filter and shows every student.
                selectedStudentItemsState.value.filter {
                    it.studentdetails.firstname.lowercase().contains(searchString.value) ||
                        it.studentdetails.middlename.lowercase().contains(searchString.value) ||
                        it.studentdetails.lastname.lowercase().contains(searchString.value)
                }
            } else selectedStudentItemsState.value
        },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = "Search") },
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = "",
                modifier = Modifier.clickable {
                    // Both states are reset in the same click, so the empty query and the full
                    // list always appear together.
                    searchString.value = ""
                    studentsItemsState.value = selectedStudentItemsState.value
                },
                tint = mainColor
            )
        },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent
        ),
        maxLines = 1
    )
}
