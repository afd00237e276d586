/*
 * Serializable fee record; feeFor and isPaid use the JSON keys "feefor" and "status", and absent
 * fields take their defaults.
 */
package com.belnolia.smsapp.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Fee(
    val amount: Double= 989.0,
    val description: String= "",
    val feefrequency: String= "Monthly",
    @SerialName("feefor")
    val feeFor: String="July 2022",
    @SerialName("status")
    var isPaid: Boolean= false
) {
    /**
     * Computed getter with no backing field, so it is not serialized; a default Fee returns 989.0.
     */
    val toTlaAmout get()= amount
}
