/*
 * Holds one fee transaction record, with its amounts, pay mode, status, dates and balance after
 * the transaction, decoded through kotlinx.serialization.
 */
package com.belnolia.smsapp.data.models.feetransinfo

import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the input: studentdetailinfo is then null, and
 * copcashamount and coponlineamount start at 0.0 and, being var, can be set after decoding.
 */
@Serializable
data class Transactionlist(
    val discountamount: Double,
    val istransactionwithdicount: Boolean,
    val paymodeid: Int,
    val paymode: String,
    val receiptno: String,
    val statusid: Int,
    val statustextt: String,
    val transactionid: Int,
    val transactionamount: Double,
    val transactiondate: String,
    val transactiondatestring: String,
    val transactionremark: String,
    val transactiontypeid: Int,
    val transactiontypename: String,

    val transactionmonth: String,
    val newbalanceamount: Double,

    val studentdetailinfo: StudentSearchInfoItem? = null,

    var copcashamount: Double = 0.0,
    var coponlineamount: Double = 0.0,
)
