/*
 * Pairs a category label with its amount as one point of a ledger graph.
 */
package com.belnolia.smsapp.data.models.ledger

import kotlinx.serialization.Serializable

@Serializable
data class LedgerGraph(
    val amount: Double,
    val category: String
)
