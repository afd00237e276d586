/*
 * A shared no-op action for places that require a callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
