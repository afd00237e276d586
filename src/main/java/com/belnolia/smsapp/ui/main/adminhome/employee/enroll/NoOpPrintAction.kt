/*
 * Zero-argument callback that does nothing at all when it is invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

object NoOpPrintAction : () -> Unit {
    override fun invoke() {
    }

}
