/*
 * Holds one fee category as read or written by kotlinx.serialization.
 */
package com.belnolia.smsapp.data.models.feestructure

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "class" maps to classX because class is a Kotlin keyword, and missing class or
 * month keys decode to null.
 */
@Serializable
data class Feecategory(
    val categorycode: String,
    val categorydescription: String,
    val categoryname: String,
    @SerialName("class")
    val classX: List<ClassInfoItem>? = null,
    val month: List<MonthWiseAmount>? = null,
    val priority: Int,
    val status: Int,
    val webappid: String
)
