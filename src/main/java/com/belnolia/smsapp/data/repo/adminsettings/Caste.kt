/*
 * Contract for fetching the caste list as an ArrayList wrapped in a Resource.
 */
package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.caste.CasteInfoItem
import java.util.ArrayList

interface Caste {
    suspend fun getCasteInfo(): Resource<ArrayList<CasteInfoItem>>
}
