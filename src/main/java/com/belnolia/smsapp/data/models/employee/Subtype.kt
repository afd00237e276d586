/*
 * Serializable subtype record carrying selection state, names, ids and an optional subject list.
 */
package com.belnolia.smsapp.data.models.employee

import kotlinx.serialization.Serializable

/**
 * Only subtypeid and subtypename lack defaults, so decoded input must supply both.
 */
@Serializable
data class Subtype(
    var isselected: Boolean = false,
    var typename: String? = null,
    val id: Int = 0,
    val istrue: Boolean = false,
    val subtypeid: Int,
    val subtypename: String,
    var subjectlist: List<SubjectInfo>? = null
)
