package com.belnolia.smsapp.ui.main.adminhome.common

// Forwards to the captured onDismiss callback.
internal class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Runs onDismiss on every invocation, with no state or guard of its own.
        onDismiss.invoke()
    }
}
