/*
 * Provides a zero-argument callback singleton whose invoke has no effect.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
