/*
 * Serializable record of one class section's capacity, seat counts, priority, status and optional
 * per-month amounts.
 */
package com.belnolia.smsapp.data.models.adminsettings.classInfo

import com.belnolia.smsapp.data.models.feestructure.MonthWiseAmount
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding fill absent keys, but sectioncapacity and webappid have none, so input
 * missing either fails to decode.
 */
@Serializable
data class Section(
    val id: Int = 0,
    val classid: String = "",
    val isprioritychanged: Boolean = false,
    val priority: Int = 0,
    val sectioncapacity: Int,
    val sectionname: String = "",
    val status: Int = 0,
    val webappid: String,
    val consumedseats: Int = 0,
    val remainingseats: Int = 0,
    val month: List<MonthWiseAmount> ?= null,
    val sectionprefixname: String = ""
)
