/*
 * A function object that takes no argument and does nothing when invoked.
 */
package com.belnolia.smsapp.ui.main

internal object NoOpFirst : () -> Unit {
    override fun invoke() = Unit
}
