/*
 * A shared singleton callback that does nothing, for slots needing a () -> Unit.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
