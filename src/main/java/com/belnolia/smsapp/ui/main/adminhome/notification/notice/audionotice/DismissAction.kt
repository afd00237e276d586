/*
 * Function object whose invoke simply runs the supplied onDismiss callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

internal class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
