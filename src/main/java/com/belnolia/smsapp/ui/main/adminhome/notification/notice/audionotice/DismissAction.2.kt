/*
 * Wraps a dismiss callback as a function object that forwards each call.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

internal class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
