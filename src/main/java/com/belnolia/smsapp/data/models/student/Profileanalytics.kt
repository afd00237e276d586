/*
 * Holds a student's score analytics for kotlinx.serialization, pairing whole-profile score totals
 * with a list of Detailanalysis entries.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Profileanalytics(
    val admissionid: String,
    val detailanalysis: List<Detailanalysis>,
    @SerialName("gain_percentage")
    val gainPercentage: Double,
    @SerialName("gain_score")
    val gainScore: Int,
    @SerialName("pending_score")
    val pendingScore: Int,
    @SerialName("total_score")
    val totalScore: Int
)
