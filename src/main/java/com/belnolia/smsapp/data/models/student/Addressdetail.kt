/*
 * Holds one address record for an admission, with editable place fields and read-only type and
 * identifier fields.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

/**
 * Decoding requires every field except isemployee, the only one with a default value.
 */
@Serializable
data class Addressdetail(

    var address: String,
    val addresstype: String,
    val addresstypeid: String,
    val admissionid: String,
    val aliasname: String,
    var city: String,
    var cityid: String,
    var country: String,
    var countryid: String,
    val isbothaddresssame: Boolean,
    var landmark: String,
    var pincode: String,
    var state: String,
    var stateid: String,
    val webappid: String,
    val isemployee: Boolean =false

)
