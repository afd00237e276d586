/*
 * Wraps a targettedaudience list of Audiencetype values so it decodes as one object.
 */
package com.belnolia.smsapp.data.models.adminsettings.smstemplate

import kotlinx.serialization.Serializable

@Serializable
data class TargettedAudiencelkp(
    val targettedaudience: List<Audiencetype>
)
