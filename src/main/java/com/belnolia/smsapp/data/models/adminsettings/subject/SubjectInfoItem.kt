/*
 * Serializable record of one subject, holding ids, status, code, name, description and nested
 * Subjectcat and Subjecttype values.
 */
package com.belnolia.smsapp.data.models.adminsettings.subject

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx decoding fails if any field is missing from the input.
 */
@Serializable
data class SubjectInfoItem(
    val id: Int,
    val submapid: Int,
    val status: Int,
    val subjectcat: Subjectcat,
    val subjectcode: String,
    val subjectdescription: String,
    val subjectname: String,
    val subjecttype: Subjecttype
)
