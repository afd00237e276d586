/*
 * Holds one student's summary as a kotlinx.serialization class whose fields all have defaults, so
 * keys missing from the input decode to false or null.
 */
package com.belnolia.smsapp.data.models.appmessage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized keys "isselected" and "class" map onto isSelected and classX; only isSelected is
 * var, so it can change after decoding.
 */
@Serializable
data class StudentShortInfo(
    @SerialName("isselected")
    var isSelected: Boolean = false,
    val classid: Int? = null,
    val sectionid: Int? = null,
    val admissionid: String? = null,
    @SerialName("class")
    val classX: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val profilepic: String? = null,
    val rollno: Int? = null,
    val section: String? = null,
    val webappid: String? = null,
    val classwebappid: String? = null,
    val sectionwebappid: String? = null
)
