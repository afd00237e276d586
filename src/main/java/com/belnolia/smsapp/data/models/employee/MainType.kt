/*
 * Holds a type's id and name together with its list of Subtype entries.
 */
package com.belnolia.smsapp.data.models.employee

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any is missing.
 */
@Serializable
data class MainType(
    val subtypes: List<Subtype>,
    val typeid: Int,
    val typename: String
)
