package com.belnolia.smsapp.data.repo.adminsettings

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo

 interface Lookup {
    /**
     * filterName defaults to null, so callers may omit it entirely.
     */
    suspend fun getLookUp(filterName:String?=null): Resource<LookupInfo>
}
