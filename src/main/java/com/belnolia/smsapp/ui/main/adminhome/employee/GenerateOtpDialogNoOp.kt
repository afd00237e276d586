/*
 * A shared handler that does nothing when invoked, for dialog slots that take no action.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

internal object GenerateOtpDialogNoOp : () -> Unit {
    override fun invoke() {
        // Intentionally empty.
    }
}
