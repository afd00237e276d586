/*
 * A second no-argument function object whose invocation returns Unit and has no effect.
 */
package com.belnolia.smsapp.ui.main

internal object NoOpSecond : () -> Unit {
    override fun invoke() = Unit
}
