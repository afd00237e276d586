/*
 * Shared do-nothing callback for list item slots that need no action.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

internal object TimeTableListItemNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
