/*
 * Shares Board's key and value shape as its own type; decoding requires both keys.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Classfrom(
    @SerialName("key")
    val key: String,
    @SerialName("value")
    val value: String
)
