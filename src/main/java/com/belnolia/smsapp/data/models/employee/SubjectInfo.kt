/*
 * Subject ids and name, with a mutable selection flag.
 */
package com.belnolia.smsapp.data.models.employee

import kotlinx.serialization.Serializable

/**
 * Decoded input may omit isselected, which then defaults to false.
 */
@Serializable
data class SubjectInfo(
    var isselected:Boolean=false,
    val id: Int,
    val subjectgrpsubid: Int,
    val subjectid: Int,
    val subjectname: String
)
