/*
 * Starts user validation on the supplied coroutine scope, so the caller returns at once while
 * ValidateUserCoroutine runs with the view model, context and both shared states.
 */
package com.belnolia.smsapp.ui.main

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ValidateUserAction(
    private val coroutineScope: CoroutineScope,
    private val authViewModel: AuthViewModel,
    private val context: Context,
    private val apiResponseState: MutableState<String>,
    private val userIdState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // A fresh ValidateUserCoroutine is built on each call, so it reads userIdState at the
            // moment it runs.
            ValidateUserCoroutine(authViewModel, context, apiResponseState, userIdState).invoke()
        }
    }
}
