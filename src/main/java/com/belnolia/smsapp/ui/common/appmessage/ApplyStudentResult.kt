/*
 * Stores a successful student fetch as both the displayed list and a separate base list that later
 * name searches filter from.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.student.StudentInfo

private fun applyStudentResult(
    result: Resource<List<StudentInfo>>,
    selectedStudentClassList: MutableState<List<StudentInfo>>,
    baseList: MutableState<List<StudentInfo>>,
) {
    // The cast throws unless result is a Resource.Success.
    selectedStudentClassList.value =
        (result as Resource.Success).result.toMutableList()
    baseList.value = selectedStudentClassList.value.toMutableList()
}
