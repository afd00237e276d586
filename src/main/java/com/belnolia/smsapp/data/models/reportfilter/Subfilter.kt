/*
 * Serializable record for one report-filter subfilter: endpoint, names, ids and optional dependent
 * fields.
 */
package com.belnolia.smsapp.data.models.reportfilter

import kotlinx.serialization.Serializable

/**
 * Defaults let missing JSON keys decode; dependentfield may still arrive as explicit null.
 */
@Serializable
data class Subfilter(
    var apiendpoint: String = "",
    var dependentfield: List<Dependentfield>? = emptyList(),
    var subfiltername: String = "",
    var webappid: String = ""
)
