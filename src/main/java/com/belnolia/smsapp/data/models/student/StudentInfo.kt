/*
 * Holds one student's admission record for kotlinx.serialization, combining required admission and
 * session fields with optional nested address, family, bank, document, transport and other
 * details.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the input and decode as null, or false for
 * isnewadmission. Any field without a default must be present, or decoding fails. addressdetails
 * and familydetails are var, so they can be replaced after decoding.
 */
@Serializable
data class StudentInfo(
    var addressdetails: List<Addressdetail>? = null,
    val admissiondate: String,
    val admissionnumber: String,
    val admissiontypeid: String,
    val admissiontypename: String,
    val bankdetails: Bankdetails? = null,
    val creationdate: String,
    val discountdetails: List<Discountdetail>? = null,
    val documentdetails: List<Documentdetail>? = null,
    var familydetails: Familydetails? = null,
    val photograph: List<Photograph>? = null,
    val previousschooldetails: Previousschooldetails? = null,
    val profileanalytics: Profileanalytics,
    val sessionname: String,
    val status: Int,
    val studentdetails: Studentdetails,
    val transportdetails: Transportdetails? = null,
    val webappid: String,
    val isnewadmission:Boolean=false
)
