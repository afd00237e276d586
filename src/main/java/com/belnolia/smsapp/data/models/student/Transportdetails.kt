/*
 * Serializable record linking a student's admission to a transport route, with route stops, route
 * id and an amount.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

@Serializable
data class Transportdetails(
    val admissionid: String,
    val amount: Int,
    val end: String,
    val route: String,
    val routeid: String,
    val start: String,
    val webappid: String
)
