/*
 * Singleton callback whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

internal object TimeTableScreenCreateTimeTableNoop : () -> Unit {
    override fun invoke() = Unit
}
