/*
 * A singleton no-argument action whose invoke does nothing, for () -> Unit slots.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

private object HeadsScreenNoopAction5 : () -> Unit {
    override fun invoke() {}
}
