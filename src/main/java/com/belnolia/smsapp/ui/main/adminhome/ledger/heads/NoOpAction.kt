/*
 * A single shared callback for places that need a click handler but should do nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // No interaction
    }
}
