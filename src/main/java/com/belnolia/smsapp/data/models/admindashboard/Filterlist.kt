/*
 * A serializable filter entry pairing a count with a name and a color code string.
 */
package com.belnolia.smsapp.data.models.admindashboard

import kotlinx.serialization.Serializable

@Serializable
data class Filterlist(val count: Int,val name: String,val colorcode: String)
