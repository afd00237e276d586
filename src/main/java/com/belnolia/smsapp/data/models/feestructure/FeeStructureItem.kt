/*
 * A serializable data class that holds one fee structure record: what it applies to, its criteria,
 * type, status, category list and discount and transport flags.
 */
package com.belnolia.smsapp.data.models.feestructure

import kotlinx.serialization.Serializable

/**
 * Only the last four properties have defaults, so decoding input without them gives no discount, a
 * 0.0 value and a non-transport structure, while every other property must be present.
 */
@Serializable
data class FeeStructureItem(
    val feeappliedon: String,
    val feeappliedonid: Int,
    val feecategory: List<Feecategory>,
    val feecrieteria: String,
    val feecrieteriaid: Int,
    val feestructurecode: String,
    val feestructuredescription: String,
    val feestructurename: String,
    val feetypeid: Int,
    val feetypename: String,
    val priority: Int,
    val status: Int,
    val statustext: String,
    val webappid: String,
    val isdiscount:Boolean= false,
    val isdiscountinpercent:Boolean=false,
    val discountvalue:Double=0.0,
    val istransport:Boolean=false
)
