/*
 * A no-argument callback whose invoke returns at once with no effect.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
