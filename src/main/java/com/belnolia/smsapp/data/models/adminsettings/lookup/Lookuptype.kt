/*
 * Serializable lookup-type record; each field has a default, so decoding tolerates missing keys.
 */
package com.belnolia.smsapp.data.models.adminsettings.lookup

import kotlinx.serialization.Serializable

@Serializable
data class Lookuptype(
    val code: String? = "",
    val filter: String? = "",
    val name: String? = "",
    val webappid: String = "",
    val id: Int = 0
)
