/*
 * Accepts a new user ID into the shared state only if it passes isAlphaNumeric or is empty.
 */
package com.belnolia.smsapp.ui.main

import androidx.compose.runtime.MutableState

internal class UserIdChangeHandler(private val userIdState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // Any other input is dropped, so the state keeps its previous value.
        if (it.isAlphaNumeric()) {
            userIdState.value = it
        } else if (it.isEmpty()) {
            userIdState.value = ""
        }
    }
}
