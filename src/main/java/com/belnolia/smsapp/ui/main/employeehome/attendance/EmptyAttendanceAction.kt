/*
 * Provides a no-op () -> Unit callback; invoking it does nothing.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

private object EmptyAttendanceAction : () -> Unit {
    override fun invoke() {
    }
}
