/*
 * Holds one assignment record decoded with kotlinx.serialization, nesting the notice Attachment
 * and StudentShortInfo types for its files and targeted students. Every field is nullable, so
 * absent data surfaces as null rather than as an empty string or zero.
 */
package com.belnolia.smsapp.data.models.assignments

import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.notice.Attachment
import kotlinx.serialization.Serializable

@Serializable
data class AssignmentsItem(
    val assignmentdate: String? = null,
    val assignmentdueon: String? = null,
    val assignmentdueontxt: String? = null,
    val isforselectedstudent: Int? = null,
    val assignmentforname: String? = null,
    val attachments: List<Attachment>? = null,
    val classid: Int? = null,
    val classname: String? = null,
    val creationdate: String? = null,
    val createdago: String? = null,
    val description: String? = null,
    val externalurl: String? = null,
    val id: Int? = null,
    val ispublished: Boolean? = null,
    val isstudentspecific: Boolean? = null,
    val publisheddate: String? = null,
    val publisheddatestring: String? = null,
    val publishedago: String? = null,
    val sectionid: Int? = null,
    val sectionname: String? = null,
    val status: Int? = null,
    val students: List<StudentShortInfo>?,
    val subjectid: Int? = null,
    val subjectname: String? = null,
    val subjectteachername: String? = null,
    val title: String? = null,
    val typeid: Int? = null,
    val typename: String? = null
)
