/*
 * Contract for loading class records, with optional sections and an admin variant, and for
 * querying section capacity. Both calls return ClassInfoItem lists wrapped in a Resource.
 */
package com.belnolia.smsapp.data.repo.classsection

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import java.util.ArrayList

interface ClassSection {
    //get class and section data
     suspend fun getClasswithSection(classid:String?, sectionRequire:Boolean, isAdmin:Boolean): Resource<ArrayList<ClassInfoItem>>

    //get class section capacity
     suspend fun getClassSectionCapacity(classid:String?, sectionid:String?): Resource<ArrayList<ClassInfoItem>>
}
