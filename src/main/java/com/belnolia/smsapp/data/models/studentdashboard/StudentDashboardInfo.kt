/*
 * Holds a student dashboard payload decoded from JSON: birthday entries, fee details, notices and
 * the student's own record.
 */
package com.belnolia.smsapp.data.models.studentdashboard

import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing birthday or noticeinfo keys decode to empty lists, but feeinfo and studentinfo have no
 * defaults, so decoding fails when either is absent.
 */
@Serializable
data class StudentDashboardInfo(
    @SerialName("birthday")
    val birthday: ArrayList<StudentSearchInfoItem> = arrayListOf(),
    @SerialName("feeinfo")
    val feeinfo: Feeinfo,
    @SerialName("noticeinfo")
    val noticeinfo: ArrayList<NoticeItem> = arrayListOf(),
    @SerialName("studentinfo")
    val studentinfo: StudentInfo
)
