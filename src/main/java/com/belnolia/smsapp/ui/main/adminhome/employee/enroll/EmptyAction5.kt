package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

/**
 * No-op callback for slots that need a handler but do nothing.
 */
object EmptyAction5 : () -> Unit {
    override fun invoke() {
    }

}
