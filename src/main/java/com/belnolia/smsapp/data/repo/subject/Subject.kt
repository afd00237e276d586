/*
 * Declares suspend operations that read, add and update subjects and fetch subject mappings, each
 * returning its result wrapped in a Resource.
 */
package com.belnolia.smsapp.data.repo.subject

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.subject.SubjectInfoItem
import com.belnolia.smsapp.data.models.adminsettings.subjectmapping.SubjectMappingItem
import java.util.ArrayList

interface Subject {

    suspend fun getSubject(subjectId:String?): Resource<ArrayList<SubjectInfoItem>>

    suspend fun addSubject(subInfo: SubjectInfoItem?): Resource<Boolean>
    suspend fun updateSubject(subInfo: SubjectInfoItem?): Resource<Boolean>

    /**
     * All three filters are nullable, so callers may omit any of them.
     */
    suspend fun getSubjectMapping(groupId:String?,classId:String?,sectionId:String?):Resource<ArrayList<SubjectMappingItem>>
}
