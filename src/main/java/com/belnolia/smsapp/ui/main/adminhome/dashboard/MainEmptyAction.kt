/*
 * Provides one shared no-argument callback whose invocation does nothing at all.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

private object MainEmptyAction: () -> Unit {
    override fun invoke() {
        // no action
    }
}
