/*
 * Provides a zero-argument callback singleton whose invoke does nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
