/*
 * Holds a serializable pair of fee amounts, one for cash and one for online.
 */
package com.belnolia.smsapp.data.models.admindashboard

import kotlinx.serialization.Serializable

@Serializable
data class FeeCollectionInfo(val cash: Double,val online: Double)
