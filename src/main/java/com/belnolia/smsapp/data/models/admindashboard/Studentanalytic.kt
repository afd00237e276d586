/*
 * Groups a list of Filterlist entries under one filter id and name, serializable as a whole.
 */
package com.belnolia.smsapp.data.models.admindashboard

import kotlinx.serialization.Serializable

@Serializable
data class Studentanalytic(
    val filterid: Int,
    val filtername: String,
    val filterlist: List<Filterlist>
)
