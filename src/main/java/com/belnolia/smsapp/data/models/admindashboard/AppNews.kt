/*
 * Serializable record pairing a news body and category with a shownews flag.
 */
package com.belnolia.smsapp.data.models.admindashboard

import kotlinx.serialization.Serializable

@Serializable
data class AppNews(
    val body: String,
    val category: String,
    val shownews: Boolean,
)
