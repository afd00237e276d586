/*
 * Serializable record pairing a month's id and name with its due amount.
 */
package com.belnolia.smsapp.data.models.feebareport

import kotlinx.serialization.Serializable

@Serializable
data class Duemonthlist(
    val dueeamount: Double,
    val monthid: Int,
    val monthname: String
)
