package com.belnolia.smsapp.ui.common.appmessage.create

/**
 * Shared no-op callback for anything that needs a () -> Unit.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        // do nothing here
    }
}
