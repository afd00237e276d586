/*
 * Serializable pair of a name and a webappid string, used as the type field of Collectionprocess.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.Serializable

@Serializable
data class Collectiontype(
    val name: String,
    val webappid: String
)
