/*
 * Holds one student's record as a kotlinx.serialization data class, covering identity, admission,
 * class and section, health, contact and yes/no flags. Most lookup values come as a text field
 * paired with an id field, such as caste with casteid or section with sectionid.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the properties with defaults may be missing when decoding: isadmissionconfirm, the
 * alternate numbers, rollno, fathername and feeledgreno. Any other missing key makes decoding
 * fail. The JSON key "class" maps to classname, since class is a Kotlin keyword.
 */
@Serializable
data class Studentdetails(
    var isadmissionconfirm: Boolean = false,
    var aadharno: String,
    val admissiondate: String,
    val admissionid: String,
    var admissionno: String,
    var birthplace: String,
    var bloodgroup: String,
    var bloodgroupid: String,
    var caste: String,
    var casteid: String,
    val ccahouse: String,
    val ccahouseid: String,
    @SerialName("class")
    var classname: String,
    var classid: String,
    var dob: String,
    var email: String,
    val emailverified: Boolean,
    var ews: Boolean,
    var firstname: String,
    var gender: String,
    var genderid: String,
    var height: Double,
    var hobby: String,
    var lastname: String,
    val medicalhistory: String,
    var middlename: String,
    var mobilenumber: String,
    var alternatenumberone:String="",
    var alternatenumbertwo:String="",
    val mobilenumberverified: Boolean,
    var mothertongue: String,
    var nationality: String,
    var nationalityid: String,
    var physicallychallenged: Boolean,
    val promotioncall: Boolean,
    val promotionemail: Boolean,
    val promotionsms: Boolean,
    var religion: String,
    var religionid: String,
    var rollno: Int=0,
    var rtecategory: Boolean,
    var section: String,
    var sectionid: String,
    var singlechild: Boolean,
    var staffchild: Boolean,
    val title: String,
    val titleid: String,
    val webappid: String,
    var weight: Double,
    var fathername:String="",
    var feeledgreno:Int=0,
    var secondchild: Boolean,
    var thirdchild: Boolean,
    var transportopted: Boolean,
    var nonattending: Boolean
)
