/*
 * Callback that takes no arguments and does nothing when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

private object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
