/*
 * A shared no-op callback; invoking it does nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

internal object StudentInfoCardEmptyAction : () -> Unit {
    override fun invoke() {}
}
