/*
 * Describes one mapping group for kotlinx.serialization: an id and a name, plus the lists of
 * classes and subjects that the group links.
 */
package com.belnolia.smsapp.data.models.adminsettings.subjectmapping

import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.adminsettings.subject.SubjectInfoItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "groupname" maps to groupName, and every other key matches its property name.
 */
@Serializable
data class SubjectMappingItem(
    val classlist: List<ClassInfoItem>,
    @SerialName("groupname")
    val groupName: String,
    val id: Int,
    val subjectlist: List<SubjectInfoItem>
)
