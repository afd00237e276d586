/*
 * Singleton function object whose invoke does nothing when called.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
