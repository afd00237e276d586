/*
 * Draws one student card for a lazy list row, looking the student up by the row index.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.ui.main.adminhome.assignments.StudentShortInfoCard

class StudentItemContent(private val items: List<StudentShortInfo>) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within the list or the lookup throws, so this must use the same list
        // the row count came from.
        val student = items[index]
        StudentShortInfoCard(student)
    }
}
