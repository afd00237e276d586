/*
 * Serializable model of a selected fee structure: its id, name and month entries.
 */
package com.belnolia.smsapp.data.models.feeapplystructure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items uses the JSON key structuremonth, and any absent key decodes to an empty default.
 */
@Serializable
data class FeeSelectedStructure(
    val structureid : String = "",
    val structurename : String = "",

    @SerialName("structuremonth")
    val items : List<StructureMonth> = emptyList()
)
