package com.belnolia.smsapp.ui.main.adminhome.common

// Callback that does nothing.
internal object NoOpAction : () -> Unit {
    /**
     * One shared instance serves every caller; invoking it has no effect.
     */
    override fun invoke() {}
}
