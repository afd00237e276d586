/*
 * Holds one category's amount, tax, total, discount flag and month, mapped by
 * kotlinx.serialization to JSON keys matching the property names.
 */
package com.belnolia.smsapp.data.models.feepay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes, yielding zero, false or
 * empty text.
 */
@Serializable
data class FeePayMetaInfo (
    @SerialName("categoryamount") val categoryamount: Double = 0.0,
    @SerialName("categoryname") val categoryname: String = "",
    @SerialName("categorytax") val categorytax: Double = 0.0,
    @SerialName("categorytotalamount") val categorytotalamount: Double = 0.0,
    @SerialName("isdiscountcategory") val isdiscountcategory: Boolean = false,
    @SerialName("monthid") val monthid: Int = 0,
    @SerialName("monthname") val monthname: String = ""
)
