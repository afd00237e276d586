/*
 * Holds leave counts per status, decoded from JSON keys Pending, Approved, Rejected and Revoked.
 */
package com.belnolia.smsapp.data.models.leave

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the four keys is missing.
 */
@Serializable
data class LeaveDashboard(
    @SerialName("Pending")
    val pending: Int,
    @SerialName("Approved")
    val approved: Int,
    @SerialName("Rejected")
    val rejected: Int,
    @SerialName("Revoked")
    val revoked: Int
)
