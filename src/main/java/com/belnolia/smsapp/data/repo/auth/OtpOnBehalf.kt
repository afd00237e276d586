/*
 * Contract for requesting an OTP for a uid on someone's behalf.
 */
package com.belnolia.smsapp.data.repo.auth

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.OTP

interface OtpOnBehalf {
    suspend fun generateOtp(uid:Any, type: String): Resource<OTP>
}
