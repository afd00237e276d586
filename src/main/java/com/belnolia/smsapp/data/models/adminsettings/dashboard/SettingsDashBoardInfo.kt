/*
 * Four integer counts for a settings dashboard, read from JSON by kotlinx.serialization.
 */
package com.belnolia.smsapp.data.models.adminsettings.dashboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsDashBoardInfo(
    val admissionsettings: Int,
    @SerialName("class")
    val classX: Int,
    val section: Int,
    val totalcapacity: Int
)
