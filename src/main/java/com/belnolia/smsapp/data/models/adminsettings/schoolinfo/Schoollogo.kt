/*
 * A kotlinx.serialization record of name and path strings for several school logo variants.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.Serializable

/**
 * Serialized keys come from the property names, so renaming one, including logomdpiath, changes
 * the field name expected when decoding.
 */
@Serializable
data class Schoollogo(
    val logohdpiname: String,
    val logohdpipath: String,
    val logomditransname: String,
    val logomditranspath: String,
    val logomdpiath: String,
    val logomdpiname: String
)
