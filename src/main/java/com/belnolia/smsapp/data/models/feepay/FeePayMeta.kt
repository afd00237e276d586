/*
 * Holds one fee payment as a serializable model with amounts, balances, discount, tax, pay mode,
 * transaction details, per-item paid entries and the student searched for.
 */
package com.belnolia.smsapp.data.models.feepay

import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys match the property names except feepaidmetainfo, prevbalance and transactionremark,
 * which map through SerialName; studentinfo has no default, so decoding JSON without it fails,
 * while any other missing key takes its default.
 */
@Serializable
data class FeePayMeta(
    var admissionid: String = "",
    var classid: String = "",
    var finalamount: Double = 0.0,
    @SerialName("feepaidmetainfo") var paidmetainfo: List<FeePayMetaInfo> = emptyList(),
    var newbalance: Double = 0.0,
    var payamount: Double = 0.0,
    var isdiscount: Boolean = false,
    var discountamount: Double = 0.0,
    var paymode: Int = 0,
    var paymodename: String = "",
    @SerialName("prevbalance") var prevBalance: Double = 0.0,
    var receiptno: String = "",
    var sectionid: String = "",
    var transactiontype: Int = 0,
    var transactiontypename: String = "",
    @SerialName("transactionremark") var transactionremarks: String = "",
    var totalamountwithoutax: Double = 0.0,
    var taxamount: Double = 0.0,
    var transactiondate: String = "",
    var transactionmonth: String = "",
    var studentinfo: StudentSearchInfoItem,
    var copcashamount: Double = 0.0,
    var coponlineamount: Double = 0.0,
)
