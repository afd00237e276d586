/*
 * No-argument callback that has no effect, for places that need a () -> Unit.
 */
package com.belnolia.smsapp.ui.main.adminhome.calendar

class AdminCalendarScreenEmptyAction : () -> Unit{
    override fun invoke() {
        // do nothing
    }
}
