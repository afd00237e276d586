/*
 * Holds one report filter as a serializable record; every field has a default, so it can be
 * decoded from input missing keys, with format falling back to PDF.
 */
package com.belnolia.smsapp.data.models.reportfilter

import kotlinx.serialization.Serializable

@Serializable
data class ReportFilterItem(
    var filtername: String = "",
    var priority: Int = 0,
    var status: Int = 0,
    var subfilter: List<Subfilter> = emptyList(),
    var webappid: String = "",
    var reportformat: String = "PDF"
)
