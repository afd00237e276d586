/*
 * Writes each new text value into the shared state, which recomposes its readers.
 */
package com.belnolia.smsapp.ui.main

import androidx.compose.runtime.MutableState

class UserIdChangeHandler(private val userIdState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        userIdState.value = value
    }
}
