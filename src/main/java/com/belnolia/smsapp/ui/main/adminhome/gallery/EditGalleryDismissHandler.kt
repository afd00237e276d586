/*
 * Wraps a dismiss callback in a named function object that forwards each call.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

class EditGalleryDismissHandler(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
