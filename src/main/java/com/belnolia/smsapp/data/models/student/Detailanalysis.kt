/*
 * Holds one named score breakdown decoded with kotlinx.serialization, mapping snake_case JSON keys
 * onto camelCase properties for the gain, pending and total scores.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Detailanalysis(
    @SerialName("gain_percentage")
    val gainPercentage: Double,
    @SerialName("gain_score")
    val gainScore: Int,
    val name: String,
    @SerialName("pending_score")
    val pendingScore: Int,
    @SerialName("total_score")
    val totalScore: Int
)
