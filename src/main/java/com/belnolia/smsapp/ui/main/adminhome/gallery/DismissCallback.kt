/*
 * Wraps a callback so that invoking this object forwards straight to onDismiss.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

private class DismissCallback(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
