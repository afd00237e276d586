/*
 * Holds one payment transaction result decoded with kotlinx.serialization, where each upper-case
 * key maps to a string property, except the stage type id, which is an integer.
 */
package com.belnolia.smsapp.data.models.feepay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key must be present and non-null, because no property is nullable or has a default;
 * otherwise decoding throws.
 */
@Serializable
data class PGFeeStatus(
    @SerialName("PAYMENT_TRANSACTION_GUID")
    val pAYMENTTRANSACTIONGUID: String,
    @SerialName("RESPONSE_RESULT_CODE")
    val rESPONSERESULTCODE: String,
    @SerialName("RESPONSE_RESULT_MSG")
    val rESPONSERESULTMSG: String,
    @SerialName("RESPONSE_RESULT_PAYMENT_ID")
    val rESPONSERESULTPAYMENTID: String,
    @SerialName("RESPONSE_RESULT_SIGNATURE")
    val rESPONSERESULTSIGNATURE: String,
    @SerialName("RESPONSE_RESULT_STATUS")
    val rESPONSERESULTSTATUS: String,
    @SerialName("RESPONSE_RESULT_TRANSACTION_ID")
    val rESPONSERESULTTRANSACTIONID: String,
    @SerialName("TRANSACTION_STAGE_LKP_STAGE_TYPE_ID")
    val tRANSACTIONSTAGELKPSTAGETYPEID: Int
)
