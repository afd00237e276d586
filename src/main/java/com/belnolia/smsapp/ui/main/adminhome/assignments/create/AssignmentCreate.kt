package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem

/** The new assignment the create form sends, built from its picked ids and texts. */
fun AssignmentCreate(
    assignmentTypeId: Int,
    classCode: Int,
    sectionCode: Int,
    subjectId: Int,
    title: String,
    description: String,
    url: String,
    dateOfSubmission: String,
    studentIdList: List<Int?>,
): AssignmentsItem = AssignmentsItem(
    typeid = assignmentTypeId,
    classid = classCode,
    sectionid = sectionCode,
    subjectid = subjectId,
    title = title,
    description = description,
    externalurl = url,
    assignmentdueon = dateOfSubmission,
    students = studentIdList.map { StudentShortInfo(id = it) }
)
