/*
 * A single shared dismiss callback that does nothing when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

object EmptyDismissAction : () -> Unit {
    override fun invoke() {}
}
