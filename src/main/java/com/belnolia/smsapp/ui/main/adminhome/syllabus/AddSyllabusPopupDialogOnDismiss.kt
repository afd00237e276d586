/*
 * Wraps a dismiss callback so that invoking this object just forwards the call.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

private class AddSyllabusPopupDialogOnDismiss(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
