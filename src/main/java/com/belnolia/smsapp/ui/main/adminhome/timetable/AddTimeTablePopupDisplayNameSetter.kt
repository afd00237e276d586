/*
 * Callback that stores each typed display name in shared Compose state, which the submit action
 * reads when building the timetable.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

internal class AddTimeTablePopupDisplayNameSetter(
    private val displayNameDelegate: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        displayNameDelegate.value = value
    }
}
