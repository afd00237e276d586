package com.belnolia.smsapp.ui.common.contactus

/**
 * Click handler that does nothing.
 */
internal object EmailUsEmptyAction : Function0<Unit> {
    /**
     * Calling this has no effect; one shared instance serves every caller.
     */
    override fun invoke() {
    }
}
