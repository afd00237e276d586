/*
 * Declares a serializable data class whose eleven fields mix plain strings with values of the
 * Board, Classfrom, Classto, Gender, Medium and Shift types.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.Serializable

/**
 * No field has a default or is nullable, so decoding fails unless every key is present and
 * non-null.
 */
@Serializable
data class SchooldetailsX(
    val board: Board,
    val capacity: String,
    val classfrom: Classfrom,
    val classto: Classto,
    val gender: Gender,
    val medium: Medium,
    val name: String,
    val notation: String,
    val prefix: String,
    val regno: String,
    val shift: Shift
)
