/*
 * Sends the task's FCM token to the repository for userId and puts the returned value in
 * _fcmToken.
 */
package com.belnolia.smsapp.ui.main

import com.google.android.gms.tasks.Task

internal suspend fun AuthViewModel.updateFcmTokenFromHandleFcm(
    userId: String, task: Task<String>
) {
    // Reading task.result throws unless the task has completed successfully.
    _fcmToken.value = repository.UpdateFCMToken(userId, task.result.toString())
}
