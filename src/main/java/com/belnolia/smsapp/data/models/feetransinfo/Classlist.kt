/*
 * Holds one id and name together with its nested section list.
 */
package com.belnolia.smsapp.data.models.feetransinfo

import kotlinx.serialization.Serializable

/**
 * Sectionlist must also be serializable for this annotation to compile.
 */
@Serializable
data class Classlist(
    val classid: Int,
    val classname: String,
    val sectionlist: List<Sectionlist>
)
