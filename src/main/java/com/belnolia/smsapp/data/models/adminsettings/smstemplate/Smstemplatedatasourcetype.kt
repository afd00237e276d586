/*
 * Serializable record with the same fields as Schemamapping, but code and filter default to null,
 * so constructor calls may omit them.
 */
package com.belnolia.smsapp.data.models.adminsettings.smstemplate

import kotlinx.serialization.Serializable

@Serializable
data class Smstemplatedatasourcetype(
        val code: String?=null,
        val filter: String?=null,
        val name: String,
        val webappid: String
)
