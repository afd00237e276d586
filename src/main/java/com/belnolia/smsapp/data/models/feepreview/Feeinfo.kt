/*
 * Holds one fee entry for a fee preview, with its category, fee type, currency, fee, tax and total
 * amounts, discount flag and linking IDs.
 */
package com.belnolia.smsapp.data.models.feepreview

import kotlinx.serialization.Serializable

/**
 * Missing amounts and isdiscountfee decode to their defaults, but any other missing property makes
 * decoding fail.
 */
@Serializable
data class Feeinfo(
    val categorycode: String,
    val categorydescription: String,
    val categoryname: String,
    val currency: String,
    val feeamount: Double=0.0,
    val feeappliedon: String,
    val feeappliedonid: Boolean,
    val feecrieteria: String,
    val feecrieteriaid: Boolean,
    val feetypeid: Int,
    val feetypename: String,
    val taxrate: Double=0.0,
    val taxamount: Double=0.0,
    val totalamount: Double = 0.0,
    val isdiscountfee: Boolean = false,
    val feecategorymapid: Int,
    val feestructureid: Int,
    val feecategoryid: Int,




)
