/*
 * Callback that writes each chosen class id into a shared Compose state, so readers of that state
 * recompose.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.runtime.MutableState

internal class AddTimeTablePopupClassIdSetter(
    private val classIdDelegate: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        classIdDelegate.value = value
    }
}
