package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.Serializable

/**
 * Each flag tells whether the school offers that facility.
 */
@Serializable
data class Schoolfacilities(
    val istransport: Boolean,
    val ishostel: Boolean,
    val iscanteen: Boolean,
    val smartclass: Boolean,
    val isdresscode: Boolean
)
