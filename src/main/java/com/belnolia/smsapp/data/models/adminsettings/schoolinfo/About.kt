/*
 * Carries school mission, tagline and vision text; decoding fails unless all three keys are
 * present.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class About(
    @SerialName("mission")
    val mission: String,
    @SerialName("tagline")
    val tagline: String,
    @SerialName("vision")
    val vision: String
)
