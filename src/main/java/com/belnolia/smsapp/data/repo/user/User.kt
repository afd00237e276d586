/*
 * Contract for submitting a password-change payload and getting the server's reset response back
 * as a Resource.
 */
package com.belnolia.smsapp.data.repo.user

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.user.ResetPassPayload
import com.belnolia.smsapp.data.models.user.ResetPasswordResp

interface User {
    suspend fun PasswordChange(item: ResetPassPayload?): Resource<ResetPasswordResp>
}
