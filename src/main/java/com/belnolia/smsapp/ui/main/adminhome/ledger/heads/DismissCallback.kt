/*
 * Adapts a dismiss lambda into a named callback that only forwards the call.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

internal class DismissCallback(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
