/*
 * Holds one string, userdefinedfield, which kotlinx serialization reads and writes under that
 * property name.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.Serializable

@Serializable
data class Customfield(
    val userdefinedfield: String
)
