/*
 * Copies a successful student result into two caller-owned states, the class list and a base list.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.StudentInfo

fun updateStudentLists(
    resource: Resource.Success<List<StudentInfo>>,
    selectedStudentClassList: MutableState<List<StudentInfo>>,
    baseList: MutableState<List<StudentInfo>>,
) {
    selectedStudentClassList.value =
        resource.result.toMutableList()
    // The base list gets its own copy, so the two states hold separate list objects.
    baseList.value = selectedStudentClassList.value.toMutableList()
}
