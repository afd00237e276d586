/*
 * Holds one month's fee amount for a category mapping, with mutable flags that can change after
 * decoding.
 */
package com.belnolia.smsapp.data.models.feeapplystructure

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills in any field missing from the
 * input.
 */
@Serializable
data class StructureMonth(
    val monthid: Int = 0,
    val monthname: String = "",
    val categorymappingid:Int = 0,
    val amount:Double = 0.0,
    var isalreadyAdded:Boolean = false,
    var monthCheckedForPayment:Boolean = false,
    var isDiscountinPercentage:Boolean = false
)
