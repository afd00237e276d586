/*
 * Describes one transport route as a kotlinx.serialization record whose properties map to the
 * serial keys given beside them.
 */
package com.belnolia.smsapp.data.models.transport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, only priority and vehicles may be absent and then become 0 and null; any other
 * missing key makes decoding fail.
 */
@Serializable
data class TransportRoute(
    @SerialName("from")
    val from: String,
    @SerialName("isprioritychanged")
    val isprioritychanged: Boolean,
    @SerialName("priority")
    val priority: Int = 0,
    @SerialName("routeinbetween")
    val routeinbetween: String,
    @SerialName("routename")
    val routename: String,
    @SerialName("status")
    val status: Int,
    @SerialName("to")
    val to: String,
    @SerialName("vehicles")
    val vehicles: List<Vehicle>? = null,
    @SerialName("webappid")
    val webappid: String,
)
