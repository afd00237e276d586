/*
 * Adds one lazy list row per student of the assignment, pairing index-based content-type and
 * card-drawing helpers built over the same list.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.foundation.lazy.LazyListScope

import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem

internal class StudentItemsBlock(private val data: AssignmentsItem) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // A null student list becomes empty, so no rows are added instead of failing.
        val studentList: List<StudentShortInfo> = data.students.orEmpty()
        val items = studentList
        // Default content type of a list-based items() call: none
        val contentType0: (Any?) -> Any? = { null }
        val contentType = StudentContentTypeLambda(contentType0, studentList)
        val itemContent = StudentItemContent(studentList)
        // Null keys leave rows keyed by position; count, content types and cards all read the same
        // list, so their indices agree.
        lazyColumn.items(items.size, null, contentType) { index -> itemContent.invoke(this, index) }
    }
}
