/*
 * A suspending validation step clears earlier session data and the shown API response, then
 * validates the entered user ID through the view model, or shows a toast when the ID is empty.
 */
package com.belnolia.smsapp.ui.main

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

internal class ValidateUserCoroutine(
    private val authViewModel: AuthViewModel,
    private val context: Context,
    private val apiResponseState: MutableState<String>,
    private val userIdState: MutableState<String>
) {
    suspend operator fun invoke() {
        // Clearing comes first, so an old response is not left showing during the new attempt.
        authViewModel.clearOldSessionData()
        apiResponseState.value = ""
        // An empty ID never reaches the view model.
        if (userIdState.value.isNotEmpty()) {
            authViewModel.ValidateUserbyIDSuspend(userIdState.value)
        } else Toast.makeText(
            context,
            "Please enter Valid UserId",
            Toast.LENGTH_LONG
        ).show()
    }
}
