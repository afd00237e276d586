/*
 * Serializable fee setting with one govfee flag, decoded by kotlinx.serialization.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.Serializable

@Serializable
data class Other(
    val govfee: Boolean
)
