/*
 * Describes one SMS transaction record that kotlinx.serialization converts to and from JSON,
 * including its audience, template, message text, schedule and class list.
 */
package com.belnolia.smsapp.data.models.smsreport

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON decode to an empty string, false,
 * zero or null, and the JSON key "class" fills classmapping.
 */
@Serializable
data class SMSTransaction(
    val webappid: String = "",
    val smstransactionid: String = "",
    var audiencetypeid: String = "",
    var audiencetypename: String = "",
    var templateid: String = "",
    var templatename: String = "",
    var isnewsmstext: Boolean = false,
    var newsmstext: String = "",
    var isschedule: Boolean = false,
    val scheduledatetime: String? = null,
    val creationdate: String = "",
    val status: Int = 0,
    val statustext: String = "",
    @SerialName("class")
    var classmapping: List<ClassInfoItem>? = null,
    val byname: List<Byname>? = null
)
