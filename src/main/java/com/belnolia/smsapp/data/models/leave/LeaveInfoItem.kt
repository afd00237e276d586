/*
 * Holds one leave record as a serializable data class, keeping start and end both as date strings
 * and as separate day, month and year numbers.
 */
package com.belnolia.smsapp.data.models.leave

import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import kotlinx.serialization.Serializable

/**
 * Only leavecatid lacks a default, so every constructor call must pass it; userinfo is the lone
 * var, settable after construction.
 */
@Serializable
data class LeaveInfoItem(
    val enddate: String="",
    val endday: Int?=null,
    val endmonth: Int?=null,
    val endyear: Int?=null,
    val id: Int=0,
    val leaveappliedon: String?=null,
    val leavetypecolor: String?=null,
    val leavetypeid: Int?=null,
    val leavetypename: String="",
    val leavetypewebappid: String?=null,
    val reason: String="",
    val remark: String?=null,
    val startdate: String?=null,
    val startday: Int?=null,
    val startmonth: Int?=null,
    val startyear: Int?=null,
    val status: Int=0,
    val webappid: String?=null,
    var userinfo:StudentSearchInfoItem?=null,
    val leavecatid: Int?,
    val leavecatname: String?=null,
    val leavecatcolor: String?=null
)
