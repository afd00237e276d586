/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

internal object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
