package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.runtime.MutableState

/**
 * Stores the typed last name into [eLname].
 */
internal class LastNameChangeHandler(
    private val eLname: MutableState<String>,
) : (String) -> Unit {

    /**
     * Replaces the whole value on every change, without trimming or validation.
     */
    override fun invoke(it: String) {
        eLname.value = it
    }
}
