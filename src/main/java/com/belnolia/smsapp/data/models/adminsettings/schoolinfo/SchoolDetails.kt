/*
 * Holds one school's settings record, grouping its detail sections with a status code, web app id
 * and raw configuration JSON string.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.Serializable

@Serializable
data class SchoolDetails(
    val about: About,
    val contactdetails: Contactdetails,
    val customfield: Customfield,
    val schooldetails: SchooldetailsX,
    val schoolfacilities: Schoolfacilities,
    val schoollogo: Schoollogo,
    val status: Int,
    val webappid: String,
    val configurationjson: String
)
