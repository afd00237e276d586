/*
 * Contract for fetching the admission configuration wrapped in a Resource.
 */
package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.admission.AdmissionConfig

 interface Admission {
    suspend fun getAdmissionSettings(): Resource<AdmissionConfig>
}
