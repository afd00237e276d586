/*
 * Serializable record of one section's fee, other-payment and total amounts, each with online and
 * cash parts, plus its transaction list.
 */
package com.belnolia.smsapp.data.models.feetransinfo

import kotlinx.serialization.Serializable

/**
 * Absent amounts decode as 0.0; sectioname, sectionid and transactionlist have no defaults, so
 * decoding needs them present.
 */
@Serializable data class Sectionlist(
    val sectioname: String,
    val sectionid: Int,
    val feepaymentamount: Double = 0.0,
    val feepaymentonlineamount: Double = 0.0,
    val feepaymentcashamount: Double = 0.0,
    val otherpaymentamount: Double = 0.0,
    val otherpaymentonlineamount: Double = 0.0,
    val otherpaymentcashamount: Double = 0.0,
    val totalamount: Double = 0.0,
    val totalonlineamount: Double = 0.0,
    val totalcashamount: Double = 0.0,
    val transactionlist: List<Transactionlist>
)
