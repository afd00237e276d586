/*
 * Sends the token from a finished task to the repository for userId and stores the result in
 * _fcmToken.
 */
package com.belnolia.smsapp.ui.main

import com.google.android.gms.tasks.Task

internal suspend fun AuthViewModel.updateFcmTokenForTenantMetaData(
    userId: String, task: Task<String>
) {
    // The task must already have succeeded, because task.result throws if it has not.
    _fcmToken.value = repository.UpdateFCMToken(userId, task.result.toString())
}
