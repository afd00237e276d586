/*
 * Holds one record of gender counts and percentages plus further integer tallies, encoded and
 * decoded with kotlinx.serialization.
 */
package com.belnolia.smsapp.data.models.admindashboard

import kotlinx.serialization.Serializable

/**
 * Property names serve unchanged as serialized keys, and since no field has a default, decoding
 * fails when any key is missing.
 */
@Serializable
data class EmpSubjectcount(
    val female : Int,
    val femalepercentage : Double,
    val male : Int,
    val malepercentage : Double,
    val other : Int,
    val otherpercentage : Double,
    val total : Int,
    val employee : Int,
    val assignment : Int,
    val subject : Int,
    val subjectgroup : Int,
    val temp : Int,
    val final : Int,
    val suspend : Int,
    val exit : Int

)
