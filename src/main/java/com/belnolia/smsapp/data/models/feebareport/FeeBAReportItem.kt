/*
 * Holds one student's fee amounts, due, paid, other paid, balance and pending, alongside their
 * StudentSearchInfoItem and a list of Duemonthlist entries.
 */
package com.belnolia.smsapp.data.models.feebareport

import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import kotlinx.serialization.Serializable

@Serializable
data class FeeBAReportItem(
    val balanceamount: Double,
    val dueamount: Double,
    val duemonthlist: List<Duemonthlist>,
    val feepaidamount: Double,
    val otherpaidamount: Double,
    val studentinfo: StudentSearchInfoItem,
    val lastbalanceamount: Double,
    val pendingfeebalanceamount: Double
)
