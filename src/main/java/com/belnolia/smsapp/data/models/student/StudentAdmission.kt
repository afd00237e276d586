/*
 * Holds one student's admission record for kotlinx serialization; the family details are optional
 * and default to null when absent from decoded input.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

/**
 * Admission date, admission number and session are val and fixed at construction, while every
 * other field is var and can be edited in place.
 */
@Serializable
data class StudentAdmission(
    var aadharno:String,
    val admissiondate: String,
    val admissionno: String,
    var casteid: String,
    var classid: String,
    var dob: String,
    var email: String,
    var firstname: String,
    var genderid: String,
    var lastname: String,
    var middlename: String,
    var mobilenumber: String,
    var nationalityid: String,
    var religionid: String,
    var sectionid: String,
    val session: String,
    var titleid: String,
    var familydetails: Familydetails? = null
)
