/*
 * Carries one prior-school record (board, class, school name, year span, marks and two flags) as a
 * serializable value.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every key is present.
 */
@Serializable
data class Previousschooldetails(
    val admissionid: String,
    val fromyear: Int,
    val marks: Int,
    val previousboard: String,
    val previousboardid: String,
    val previousclass: String,
    val previousclassid: String,
    val previousschoolname: String,
    val status: Boolean,
    val tcslc: Boolean,
    val toyear: Int,
    val webappid: String
)
