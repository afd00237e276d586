/*
 * Stateless no-op action: invoking it does nothing and returns Unit.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

private object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
