/*
 * Decodes one admission's discount entry; the JSON keys must match these property names exactly,
 * since none are renamed.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

@Serializable
data class Discountdetail(
    val admissionid: String,
    val amount: Int,
    val category: String,
    val categorycode: String,
    val categoryid: String,
    val webappid: String
)
