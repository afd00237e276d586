package com.belnolia.smsapp.data.models.adminsettings.designation

import kotlinx.serialization.Serializable

/**
 * A designation and the department it belongs to.
 */
@Serializable
data class DesignationInfoItem(
    val id: Int,
    val designationname: String,
    val departmenttypeid: Int,
    val departmentname: String? = null
)
