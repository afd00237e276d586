/*
 * Carries a student's fee payment summary as counts of cash and online payments plus paid, pending
 * and balance amounts.
 */
package com.belnolia.smsapp.data.models.studentdashboard

import kotlinx.serialization.Serializable

@Serializable
data class Feeinfo(
    val cashpaidcount: Int,
    val lastbalance: Double,
    val lastpaid: Double,
    val onlinepaidcount: Int,
    val totalpaid: Double,
    val totalpending: Double
)
