/*
 * A zero-argument function value whose invocation does nothing at all.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery

private object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
