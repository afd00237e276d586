/*
 * Saves the task's token for userId through the repository and exposes the outcome through
 * _fcmToken.
 */
package com.belnolia.smsapp.ui.main

import com.google.android.gms.tasks.Task

internal suspend fun AuthViewModel.updateFcmTokenFromHandleFcmV3(
    userId: String,
    task: Task<String>
) {
    // Call this only after the task succeeds, because task.result throws if the task is unfinished
    // or failed.
    _fcmToken.value = repository.UpdateFCMToken(userId, task.result.toString())
}
