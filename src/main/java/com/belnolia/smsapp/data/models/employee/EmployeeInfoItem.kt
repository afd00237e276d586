/*
 * Holds one employee record that kotlinx.serialization maps to and from JSON. Every property is
 * nullable and defaults to null, so a key absent from the input decodes to null instead of
 * failing. Coded values such as blood group, gender, country and employee type are nested
 * Lookuptype objects, while caste, religion and addresses reuse other model types.
 */
package com.belnolia.smsapp.data.models.employee

import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem
import com.belnolia.smsapp.data.models.student.Addressdetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "class" is a Kotlin keyword, so SerialName binds it to classmap. Only classmap,
 * designation and addressdetails are var, so callers can replace those lists after decoding while
 * the other fields stay fixed.
 */
@Serializable
data class EmployeeInfoItem(
    val aadharno: String?=null,
    val alternatenumber: String?=null,
    val bloodgroup: Lookuptype?=null,
    val category: CasteInfoItem?=null,
    @SerialName("class")
    var classmap:List<MainType>?=null,
    @SerialName("country")
    val country: Lookuptype?=null,
    @SerialName("designation")
    var designation:List<MainType>?=null,
    val dob: String?=null,
    val email: String?=null,
    val empcode: String?=null,
    val empjoiningdate:String?=null,
    val empprofileimage: String?=null,
    val empqrcode: String?=null,
    val emptype: Lookuptype?=null,
    val firstname: String?=null,
    val gender: Lookuptype?=null,
    val id: Int?=null,
    val lastname: String?=null,
    val maritalstatus: Lookuptype?=null,
    val middlename: String?=null,
    val mobile: String?=null,
    val mothertounge: String?=null,
    val pan: String?=null,
    val promotioncall: Boolean?=null,
    val promotionemail: Boolean?=null,
    val promotionsms: Boolean?=null,
    val religion: ReligionInfoItem?=null,
    val spousefather: String?=null,
    val status: Int?=null,
    val enrollmenttypeid:Int?=null,
    val enrollmenttypename:String?=null,
    var addressdetails: List<Addressdetail>?=null,


)
