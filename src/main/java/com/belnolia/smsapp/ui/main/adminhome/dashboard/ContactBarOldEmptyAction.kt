/*
 * Supplies a single stateless no-argument callback; invoking it has no effect.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

private object ContactBarOldEmptyAction: () -> Unit {
    override fun invoke() {
        // no action
    }
}
