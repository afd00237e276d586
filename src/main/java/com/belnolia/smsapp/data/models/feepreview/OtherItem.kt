/*
 * Holds one serializable fee payment record with receipt, amounts, pay mode and nested item
 * details, decodable even when keys are missing.
 */
package com.belnolia.smsapp.data.models.feepreview

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization treats absent keys as zero, empty text or an
 * empty list.
 */
@Serializable
data class OtherItem(
    val paidon: String = "",
    val receiptno: String = "",
    val transactionamount: Double = 0.0,
    val transactionid: String = "",
    val currentbalanceamount:Double = 0.0,
    val prevbalanceamount: Double = 0.0,
    val extradiscountamount: Double = 0.0,
    val isextradiscount: Int = 0,
    val paymode: String = "",
    val otheritemsinfo: List<OtherItemsInfo> = emptyList()
)
