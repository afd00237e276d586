/*
 * Holds the filters for a student search request as a kotlinx.serialization data class. Every
 * field defaults to an empty string or false, so callers set only the filters they need; annotated
 * fields map to lowercase JSON keys, and the rest keep their property names as keys.
 */
package com.belnolia.smsapp.data.models.student.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unless the Json instance enables encodeDefaults, fields left at their defaults are left out when
 * encoded. Only admissionType and the last four flags are var, so they can be changed after the
 * object is built.
 */
@Serializable
data class SearchReqPayload(
    @SerialName("admissionid") val admissionId: String = "",
    @SerialName("admissionno") val admissionNo: String = "",
    @SerialName("classid") val classId: String = "",
    @SerialName("sectionid") val sectionID: String = "",

    @SerialName("requirelatestparam") val requirelatestParam:String = "",
    @SerialName("admissiontype") var admissionType:String = "",

    val genderid:String = "",
    val casteid:String = "",
    val religionid:String = "",
    val bloodgrpid:String = "",
    val ews:Boolean = false,
    val rte:Boolean = false,
    val staff:Boolean = false,
    val physicallyhandiap:Boolean = false,
    val singlechild:Boolean = false,
    var secondchild:Boolean = false,
    var thirdchild:Boolean = false,
    var transportopted:Boolean = false,
    var nonattending:Boolean = false,

    )
