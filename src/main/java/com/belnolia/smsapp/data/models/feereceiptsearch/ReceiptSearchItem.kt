package com.belnolia.smsapp.data.models.feereceiptsearch

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//Fee Receipt Search
@Serializable
data class ReceiptSearchItem(
    @SerialName("receiptid")
    val receiptId: String,

    @SerialName("receiptnumber")
    val receiptNumber: String,

    val isotherpayments: Boolean,
    val receiptdate: String,

    val isbalancepayments: Boolean,

    @SerialName("amount")
    val paidAmount: Double,

    val isdeleted: Boolean
)
