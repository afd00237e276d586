/*
 * Holds one month's fee entry for a category, read and written through kotlinx.serialization.
 */
package com.belnolia.smsapp.data.models.feestructure

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the input; decoding fails if any field without a
 * default is missing.
 */
@Serializable
data class MonthWiseAmount(
    val amountinpercentage: Int = 0,
    val categorymaptbluid: Int,
    val feeamount: Double = 0.0,
    val lkpmonthid: Int,
    val monthcode: String,
    val monthdescription: String,
    val monthname: String,
    val taxrate: Float,
    val webappid: String,
    val isthisopted: Boolean = false
)
