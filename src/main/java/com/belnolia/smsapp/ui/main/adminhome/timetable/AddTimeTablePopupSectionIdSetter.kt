/*
 * Callback that writes the chosen section id into shared Compose state, which the submit action
 * later resolves to a numeric id.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

internal class AddTimeTablePopupSectionIdSetter(
    private val sectionIdDelegate: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        sectionIdDelegate.value = value
    }
}
