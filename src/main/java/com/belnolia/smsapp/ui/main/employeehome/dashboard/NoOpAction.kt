/*
 * A callback that does nothing when invoked; INSTANCE offers one shared object.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

internal class NoOpAction : Function0<Unit> {

    companion object {
        val INSTANCE: NoOpAction = NoOpAction()
    }

    override fun invoke() = Unit
}
