/*
 * Declares a suspending call that returns the list of religion entries wrapped in a Resource.
 */
package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.religion.ReligionInfoItem

interface Religion {

    suspend fun getReligionInfo() : Resource<ArrayList<ReligionInfoItem>>
}
