/*
 * Declares suspend operations for assignments: paged staff and student queries, creation,
 * publishing, and adding or deleting attachments. Each query appears twice with identical
 * parameters, the -Res form returning Resource and the other returning Result.
 */
package com.belnolia.smsapp.data.repo.assignments

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.data.models.notice.Attachment

interface Assignment {
    /**
     * typeId, classId and sectionId are Any?, so the compiler does not constrain these filter
     * values.
     */
    suspend fun getAllAssignmentsRes(
        pageno:Int,
        pagesize: Int,
        subjectId: Int,
        assignmentid: Int?,
        typeId:Any?,
        classId:Any?,
        sectionId:Any?,
        isPublished:Boolean):Resource<List<AssignmentsItem>>

    /**
     * Student queries drop the type, class, section and publish filters and allow a null
     * subjectId.
     */
    suspend fun getStudentAllAssignmentsRes(
        pageno:Int,
        pagesize: Int,
        assignmentid: Int?,
        subjectId: Int?
    ):Resource<List<AssignmentsItem>>

    suspend fun createAssignment(item: AssignmentsItem?):Resource<Boolean>

    suspend fun publishAssignment(id:Any?, publishFlag:Boolean, showOnWebsite:Boolean):Resource<Boolean>
    suspend fun createAttachment(item: Attachment?): Resource<Boolean>

    suspend fun deleteAttachment(id:Any?):Resource<Boolean>

    suspend fun getAllAssignments(
        pageno:Int,
        pagesize: Int,
        subjectId: Int,
        assignmentid: Int?,
        typeId:Any?,
        classId:Any?,
        sectionId:Any?,
        isPublished:Boolean ):Result<List<AssignmentsItem>>
    suspend fun getStudentAllAssignments(
        pageno:Int,
        pagesize: Int,
        assignmentid: Int?,
        subjectId: Int?
    ):Result<List<AssignmentsItem>>
}
