/*
 * Holds one month's fee preview record as decoded by kotlinx.serialization, with its fee lines,
 * amounts, payment result and a mutable flag for choosing the month to pay.
 */
package com.belnolia.smsapp.data.models.feepreview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the input, but those without defaults must be
 * present or decoding fails. paymentat maps to the key paymentdate. monthCheckedForPayment is the
 * only var, so it can be toggled in place.
 */
@Serializable
data class Month(

    // --- Basic month details ---
    val balanceamount: Double = 0.0,
    val duedate: String = "",
    val feeinfo: List<Feeinfo>,
    val isfeepaid: Boolean = false,
    val lkpmonthid: Int,
    val monthcode: String,
    val monthdescription: String,
    val monthname: String,

    // --- Payment details ---
    val monthlyamount: Double = 0.0,
    val paidamount: Double = 0.0,
    val paystatus: String = "",
    val paymode: String = "",

    @SerialName("paymentdate")
    val paymentat: String = "",

    val receiptno: String = "",
    val transactionid: String = "",
    val webappid: String,

    // --- Balance fields ---
    val currentbalanceamount: Double = 0.0,
    val prevbalanceamount: Double = 0.0,
    val extradiscountamount: Double = 0.0,
    val isextradiscount: Int = 0,
    val isbalanceclearinfo: Boolean = false,

    // --- Payment selection state ---
    var monthCheckedForPayment: Boolean = false,
    val paymentstatuscode: Int,
    val paymentstatusdescription: String = ""
)
