/*
 * Singleton string callback that accepts any text and changes nothing.
 */
package com.belnolia.smsapp.ui.common.studentprofile

object EmptyStringHandler: (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally does nothing
    }
}
