package com.belnolia.smsapp.data.models.empdashboard

import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import kotlinx.serialization.Serializable

/**
 * Missing employeeinfo fails decoding; missing birthday, noticeinfo or lecturedata decode as empty
 * lists.
 */
@Serializable
data class EmpDashboardInfo(
    val employeeinfo: EmployeeInfoItem,
    val birthday: ArrayList<StudentSearchInfoItem> = arrayListOf(),
    val noticeinfo: ArrayList<NoticeItem> = arrayListOf(),
    val lecturedata: ArrayList<Lecturedata> = arrayListOf()
)
