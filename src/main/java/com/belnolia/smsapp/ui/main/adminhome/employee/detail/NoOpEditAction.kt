/*
 * A callback that does nothing when invoked, for any place that needs a () -> Unit.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

internal object NoOpEditAction : () -> Unit {

    override fun invoke() = Unit
}
