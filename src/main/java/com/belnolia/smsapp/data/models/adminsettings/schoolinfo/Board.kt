/*
 * Holds one key and value string pair; decoding needs both keys present.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Board(
    @SerialName("key")
    val key: String,
    @SerialName("value")
    val value: String
)
