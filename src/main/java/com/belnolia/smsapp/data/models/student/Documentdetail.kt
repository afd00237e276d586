/*
 * Holds one student document record as a kotlinx-serializable value with admission, document type,
 * subtype and source identifiers.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws if any key is missing from the input.
 */
@Serializable
data class Documentdetail(
    val admissionid: String,
    val docname: String,
    val docpath: String,
    val docsize: Int,
    val docsource: String,
    val docsourceid: String,
    val doctypeid: String,
    val doctypename: String,
    val subdoctypeid: String,
    val subdoctypename: String,
    val webappid: String
)
