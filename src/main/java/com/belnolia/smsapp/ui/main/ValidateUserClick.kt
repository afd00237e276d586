/*
 * On click, reads the user ID from shared state and either passes it to the view model's suspend
 * validation or shows a long toast when it is empty.
 */
package com.belnolia.smsapp.ui.main

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ValidateUserClick(
    private val coroutineScope: CoroutineScope,
    private val authViewModel: AuthViewModel,
    private val context: Context,
    private val userIdState: MutableState<String>
) :
    () -> Unit {
    override fun invoke() {
        // The launch lets the suspend call run without blocking the click, and nothing from it is
        // returned to the caller.
        coroutineScope.launch {
            // Only empty input is rejected here; whitespace-only text still reaches
            // ValidateUserbyIDSuspend.
            if (userIdState.value.isNotEmpty()) {
                authViewModel.ValidateUserbyIDSuspend(userIdState.value)
            } else {
                Toast.makeText(context, "Please enter Valid UserId", Toast.LENGTH_LONG).show()
            }
        }
    }
}
