/*
 * Serializable fee rule whose two fields decode to empty strings when their keys are absent.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.Serializable

@Serializable
data class Rule(
    val descripton: String = "",
    val name: String = ""
)
