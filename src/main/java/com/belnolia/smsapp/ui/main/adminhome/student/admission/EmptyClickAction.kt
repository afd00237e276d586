/*
 * Supplies a click handler that does nothing, for controls that require one.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

internal object EmptyClickAction : () -> Unit {
    override fun invoke() = Unit
}
