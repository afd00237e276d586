/*
 * Serializable summary totals with integer counts and Double percentages; no field has a default,
 * so decoding needs all six.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

@Serializable
data class DashBoard(
    val birthdaycount: Int,
    val female: Int,
    val femalepercentage: Double,
    val male: Int,
    val malepercentage: Double,
    val total: Int
)
