/*
 * Holds one student entry as an immutable serializable value, combining identity, class and
 * section, contact details, search text and a set of boolean admission and fee flags.
 */
package com.belnolia.smsapp.data.models.student.search

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates the serializer. When decoding, each property without
 * a default must be present or decoding fails, while absent flags, counts, email and
 * dependentsearchdata take their declared defaults.
 */
@Serializable
data class StudentSearchInfoItem(
    val admissionno: String,
    val classid: String,
    val classname: String,
    val dependentsearchdata: List<String>? = null,
    val filter: String,
    val gender: String,
    val mobile: String,
    val isfeepaid: Boolean = false,
    val picurl: String,
    val searchdata: String,
    val sectionid: String,
    val sectionname: String,
    val selected: Boolean,
    val webappid: String,
    val admissiontypename: String,
    val fathername: String,
    val offlinefeebookaccountno: Int = 0,
    val ews: Boolean = false,
    val rte: Boolean = false,
    val pwd: Boolean = false,
    val staffward: Boolean = false,
    val singlegirlchild: Boolean = false,
    val studentrollno: Int = 0,
    val secondchild: Boolean = false,
    val thirdchild: Boolean = false,
    val transportopted: Boolean = false,
    val nonattending: Boolean = false,
    val email: String = "",
    val isnewadmission: Boolean = false
)
