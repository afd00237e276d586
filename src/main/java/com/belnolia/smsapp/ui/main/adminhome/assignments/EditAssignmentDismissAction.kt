/*
 * Function object that forwards each invocation to the supplied dismiss callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

private class EditAssignmentDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
