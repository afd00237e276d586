/*
 * Callback with no effect, invoked as a zero-argument function returning Unit.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

internal class AdminCalendarItemEmptyAction : Function0<Unit> {

  override fun invoke() = Unit

}
