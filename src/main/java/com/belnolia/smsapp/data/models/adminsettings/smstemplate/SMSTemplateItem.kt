/*
 * Represents one SMS template record for kotlinx serialization, holding its name, text and
 * description with audience, data source, type, status and webappid.
 */
package com.belnolia.smsapp.data.models.adminsettings.smstemplate

import kotlinx.serialization.Serializable

/**
 * smstemplatemapping defaults to null, so input lacking that field still decodes; every other
 * property has no default and must be present.
 */
@Serializable
data class SMSTemplateItem(
    val audiencetype: Audiencetype,
    val smstemplatedatasourcetype: Smstemplatedatasourcetype,
    val smstemplatedescription: String,
    val smstemplatemapping: Smstemplatemapping? = null,
    val smstemplatename: String,
    val smstemplatetext: String,
    val smstemplatetype: Smstemplatetype,
    val status: Int,
    val webappid: String
)
