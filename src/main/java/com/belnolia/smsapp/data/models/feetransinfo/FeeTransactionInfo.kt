/*
 * Holds one serializable fee-transaction summary: a class list plus fee, other and total amounts,
 * each also split into online and cash parts.
 */
package com.belnolia.smsapp.data.models.feetransinfo

import kotlinx.serialization.Serializable

/**
 * Every amount defaults to 0.0, so decoding accepts input that lacks those keys; classlist has no
 * default and must be present.
 */
@Serializable
data class FeeTransactionInfo(
    val classlist: List<Classlist>,
    val feepaymentamount: Double = 0.0,
    val feepaymentonlineamount: Double = 0.0,
    val feepaymentcashamount: Double = 0.0,
    val otherpaymentamount: Double = 0.0,
    val otherpaymentonlineamount: Double = 0.0,
    val otherpaymentcashamount: Double = 0.0,
    val totalamount: Double = 0.0,
    val totalonlineamount: Double = 0.0,
    val totalcashamount: Double = 0.0
)
