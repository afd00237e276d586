/*
 * Serializable fee rule set: enable is required, while a missing rules list decodes as empty.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.Serializable

@Serializable
data class Rules(
    val enable: Boolean,
    val rules: List<Rule> = emptyList()
)
