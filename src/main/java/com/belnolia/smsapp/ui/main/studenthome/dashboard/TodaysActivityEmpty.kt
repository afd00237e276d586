/*
 * Shared singleton callback for a handler that must do nothing.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

internal object TodaysActivityEmpty : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }

}
