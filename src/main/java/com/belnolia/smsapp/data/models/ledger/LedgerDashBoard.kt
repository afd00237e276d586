/*
 * Carries one ledger dashboard snapshot: opening and closing balances, income and expense totals,
 * and per-category graph points beside the matching record lists.
 */
package com.belnolia.smsapp.data.models.ledger

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses each property name, misspellings included, as its field name.
 */
@Serializable
data class LedgerDashBoard(
    val closingbalamount: Double,
    val expensegraph: List<LedgerGraph>,
    val expenselist: List<LedgerRecordItem>,
    val incomegraph: List<LedgerGraph>,
    val incomelist: List<LedgerRecordItem>,
    val openningbalamount: Double,
    val totalexpenseamount: Double,
    val totalincomeamount: Double
)
