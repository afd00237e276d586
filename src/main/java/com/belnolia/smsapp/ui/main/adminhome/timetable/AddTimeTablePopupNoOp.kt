/*
 * Shared do-nothing callback for popup slots that require a handler but need no action.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

internal object AddTimeTablePopupNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
