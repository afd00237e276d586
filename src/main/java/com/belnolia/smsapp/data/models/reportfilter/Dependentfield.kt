/*
 * Serializable settings of one dependent filter widget; defaults let kotlinx.serialization decode
 * input missing any key.
 */
package com.belnolia.smsapp.data.models.reportfilter

import kotlinx.serialization.Serializable

@Serializable
data class Dependentfield(
    var defaultvalue: String = "",
    var isapibased: Boolean? = null,
    var key: String = "",
    var widgetlabel: String = "",
    var widgettype: String = ""
)
