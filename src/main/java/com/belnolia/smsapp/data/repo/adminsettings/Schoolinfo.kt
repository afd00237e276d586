/*
 * Declares a suspending call that returns the school's basic details wrapped in a Resource.
 */
package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.schoolinfo.SchoolDetails

interface Schoolinfo {
    suspend fun getSchoolInfo() : Resource<SchoolDetails>
}
