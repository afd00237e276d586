/*
 * Describes one ledger entry: cash, online and total amounts plus head, type, receipt, date and
 * remarks.
 */
package com.belnolia.smsapp.data.models.ledger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults shown; totalAmount alone maps to the serialized key totalamount.
 */
@Serializable
data class LedgerRecordItem(
    var cashamount: Double = 0.0,
    var onlineamount: Double = 0.0,
    @SerialName("totalamount")
    var totalAmount: Double = 0.0,
    val id: Int = 0,
    var ledgerheadid: Int = 0,
    var ledgerheadname: String = "",
    var ledgertypeid: Int = 0,
    var ledgertypename: String = "",
    var receiptno:String?="",
    var recorddate: String = "",
    var remarks:String?="",
    val status: Int = 1,
    var transactioninfo:String?=null
)
