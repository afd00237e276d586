package com.belnolia.smsapp.ui.common.appmessage

// Forwards the dismiss action of the title edit dialog.
internal class TitleEditDismiss( private val onDismiss: () -> Unit) : () -> Unit {

    /**
     * Wraps the callback as a function value; each call forwards exactly once.
     */
    override operator fun invoke() {
        onDismiss()
    }

}
