/*
 * Copies each typed mother-name value unchanged into the shared state, replacing whatever that
 * state held before.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

internal class MotherNameChangeHandler(
    private val motherNameState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        motherNameState.value = value
    }
}
