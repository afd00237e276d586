/*
 * Wraps a click callback as a function object that forwards each invocation.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

private class AssignmentEmpCardOnClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
