package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

/**
 * Parents' and guardian's details; every field is optional and can be changed after decoding.
 * The *id fields hold the lookup ids of the matching text fields.
 */
@Serializable
data class Familydetails(
    var fathername: String? = null,
    var fathermobile: String? = null,
    var fatherqualification: String? = null,
    var fatherqualificationid: String? = null,
    var fatheroccupation: String? = null,
    var fatheroccupationid: String? = null,
    var fatherannualincome: String? = null,
    var fatherannualincomeid: String? = null,
    var mothername: String? = null,
    var mothermobile: String? = null,
    var motherqualification: String? = null,
    var motherqualificationid: String? = null,
    var motheroccupation: String? = null,
    var motheroccupationid: String? = null,
    var motherannualincome: String? = null,
    var motherannualincomeid: String? = null,
    var guardianname: String? = null,
    var guardianmobile: String? = null,
    var guardianqualification: String? = null,
    var guardianqualificationid: String? = null,
    var guardianoccupation: String? = null,
    var guardianoccupationid: String? = null,
    var guardianannualincome: String? = null,
    var guardianannualincomeid: String? = null
)
