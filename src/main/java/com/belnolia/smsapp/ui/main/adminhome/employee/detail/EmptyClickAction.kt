/*
 * A single shared click callback that does nothing when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

object EmptyClickAction : () -> Unit {
    override fun invoke() {}
}
