/*
 * Another shared no-argument callback whose invoke body is empty.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

internal object NoOpTemplateAction : () -> Unit {
    override fun invoke() {

    }
}
