/*
 * Wraps a given callback so that invoking this object simply calls it.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

internal class EmployeeInfoCardClick(
    private val onInfoClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onInfoClick()
    }
}
