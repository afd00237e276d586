/*
 * A shared lambda that does nothing, for use where a () -> Unit callback is needed.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

internal object SendSMSEmptyAction : () -> Unit {
    override fun invoke() { }
}
