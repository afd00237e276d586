/*
 * Serializable ledger head entry; kotlinx.serialization fills any absent field from its default,
 * and status defaults to 1.
 */
package com.belnolia.smsapp.data.models.ledger

import kotlinx.serialization.Serializable

@Serializable
data class LedgerHeadItem(
    val id: Int = 0,
    var ledgercode: String= "",
    var ledgerdescription: String="",
    var ledgername: String="",
    val status: Int=1
)
