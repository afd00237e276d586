/*
 * Serializable record pairing an on/off flag with two integer settings.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes each property under its own name.
 */
@Serializable
data class Defaulter(val enable: Boolean,val interval: Int, val sendtill: Int)
