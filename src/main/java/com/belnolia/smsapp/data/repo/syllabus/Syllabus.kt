/*
 * Declares suspend calls to list syllabus items by optional filters, list them for students, and
 * create one, each returning a Resource.
 */
package com.belnolia.smsapp.data.repo.syllabus

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem

interface Syllabus {


    suspend fun getSyllabus(syllabusId:Int?=null,classId:Int?=null,sectionId:Int?=null,isPublished:Boolean=false): Resource<ArrayList<SyllabusInfoItem>>

    suspend fun createSyllabus(item: SyllabusInfoItem): Resource<Boolean>

    suspend fun getSyllabusStudent(syllabusId:Int?=null): Resource<ArrayList<SyllabusInfoItem>>

}
