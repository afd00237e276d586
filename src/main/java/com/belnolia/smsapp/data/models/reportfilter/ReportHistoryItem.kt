/*
 * Holds one report history entry, decoded or encoded through kotlinx.serialization.
 */
package com.belnolia.smsapp.data.models.reportfilter

import kotlinx.serialization.Serializable

/**
 * Only dependentfield and reporturl have defaults, so input missing any other property fails to
 * decode.
 */
@Serializable
data class ReportHistoryItem(
    val creationdate: String,
    val dependentfield: List<Dependentfield> = emptyList(),
    val id: Int,
    val reportformat: String,
    val reportid: Int,
    val reportname: String,
    val reportparentid: Int,
    val reporturl: String = "",
    val status: Int,
    val statustext: String
)
