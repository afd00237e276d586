package com.belnolia.smsapp.data.models.admindashboard

import kotlinx.serialization.Serializable

/**
 * Names double as JSON keys; with no defaults, every key must be present.
 */
@Serializable
data class Studentcount(
    val birthdaycount: Int,
    val female: Int,
    val femalepercentage: Double,
    val male: Int,
    val malepercentage: Double,
    val other: Int,
    val otherpercentage: Int,
    val total: Int
)
