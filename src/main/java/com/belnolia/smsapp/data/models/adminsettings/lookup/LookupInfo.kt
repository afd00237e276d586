/*
 * Holds one set of lookup lists decoded with kotlinx.serialization, where each JSON key names a
 * category and maps to a list of Lookuptype entries. The class has no logic of its own: the
 * generated serializer reads and writes each property under the key given in its SerialName, and
 * callers pick the category they need by property. Every property is nullable with a null default,
 * so the same shape accepts partial payloads.
 */
package com.belnolia.smsapp.data.models.adminsettings.lookup

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Because every property has a default, kotlinx.serialization treats each key as optional: a key
 * absent from the input leaves that property null, a key sent as null also gives null, and a key
 * sent as [] gives an empty list, so readers must handle both null and empty. The SerialName
 * string, not the property name, decides the JSON key, so a property can be renamed safely but its
 * SerialName must keep matching the payload exactly; classX is used because class is a Kotlin
 * keyword and cannot be a property name.
 */
@Serializable
data class LookupInfo (

    @SerialName("addresstype") val addresstype : List<Lookuptype>? = null,
    @SerialName("admissionformtype") val admissionformtype : List<Lookuptype>? = null,
    @SerialName("admissiontype") val admissiontype : List<Lookuptype>? = null,
    @SerialName("annualincometytype") val annualincometytype : List<Lookuptype>? = null,
    @SerialName("bankname") val bankname : List<Lookuptype>? = null,
    @SerialName("bloodgroup") val bloodgroup : List<Lookuptype>? = null,
    @SerialName("board") val board : List<Lookuptype>? = null,
    @SerialName("city") val city : List<Lookuptype>? = null,
    @SerialName("class") val classX : List<Lookuptype>? = null,
    @SerialName("country") val country : List<Lookuptype>? = null,
    @SerialName("diseaselist") val diseaselist : List<Lookuptype>? = null,
    @SerialName("docsourcetype") val docsourcetype : List<Lookuptype>? = null,
    @SerialName("doctype") val doctype : List<Lookuptype>? = null,
    @SerialName("facilitytype") val facilitytype : List<Lookuptype>? = null,
    @SerialName("feecategorytype") val feecategorytype : List<Lookuptype>? = null,
    @SerialName("feefrequencytype") val feefrequencytype : List<Lookuptype>? = null,
    @SerialName("feereceipttype") val feereceipttype : List<Lookuptype>? = null,
    @SerialName("finetype") val finetype : List<Lookuptype>? = null,
    @SerialName("gender") val gender : List<Lookuptype>? = null,
    @SerialName("mediumtype") val mediumtype : List<Lookuptype>? = null,
    @SerialName("mycampusfield") val mycampusfield : List<Lookuptype>? = null,
    @SerialName("notificationtype") val notificationtype : List<Lookuptype>? = null,
    @SerialName("occupationtype") val occupationtype : List<Lookuptype>? = null,
    @SerialName("photographtype") val photographtype : List<Lookuptype>? = null,
    @SerialName("qualificationtype") val qualificationtype : List<Lookuptype>? = null,
    @SerialName("refrencetype") val refrencetype : List<Lookuptype>? = null,
    @SerialName("rollassigntype") val rollassigntype : List<Lookuptype>? = null,
    @SerialName("serviceprovider") val serviceprovider : List<Lookuptype>? = null,
    @SerialName("shift") val shift : List<Lookuptype>? = null,
    @SerialName("state") val state : List<Lookuptype>? = null,
    @SerialName("targettedaudience") val targettedaudience : List<Lookuptype>? = null,
    @SerialName("templatedatasource") val templatedatasource : List<Lookuptype>? = null,
    @SerialName("templatetype") val templatetype : List<Lookuptype>? = null,
    @SerialName("title") val title : List<Lookuptype>? = null,
    @SerialName("feecollectionmonth") val feecollectionmonth : List<Lookuptype>? = null,
    @SerialName("subjectcategory") val subjectcategory : List<Lookuptype>? = null,
    @SerialName("subjecttype") val subjecttype : List<Lookuptype>? = null,
    @SerialName("eventtype") val eventtype : List<Lookuptype>? = null,
    @SerialName("leavetype") val leavetype : List<Lookuptype>? = null,
    @SerialName("leavecategory") val leavecategory : List<Lookuptype>? = null,
    @SerialName("employeetype") val employeetype : List<Lookuptype>? = null,
    @SerialName("maritalstatustype") val maritalstatustype : List<Lookuptype>? = null,
    @SerialName("assignmenttype") val assignmenttype : List<Lookuptype>? = null
)
