/*
 * A shared no-op callback for places that need an empty handler.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

internal object AudioRecorderEmptyAction : () -> Unit {
    override fun invoke() {}
}
