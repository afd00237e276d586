/*
 * Serializable data holder of three boolean fee flags and one integer setting.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.Serializable

@Serializable
data class Presubmission(
val enable: Boolean,
val paymentink: Boolean,
val payslip: Boolean,
val sentbefore: Int
)
