/*
 * Wraps a dismiss lambda as a function object that forwards each call to it.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

internal class AddTimeTablePopupDismiss(
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
