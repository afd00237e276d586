/*
 * A private callback object whose invoke does nothing when called.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

private object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
