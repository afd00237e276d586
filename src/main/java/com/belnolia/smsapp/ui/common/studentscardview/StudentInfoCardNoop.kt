/*
 * A single shared callback that does nothing when it is invoked.
 */
package com.belnolia.smsapp.ui.common.studentscardview

internal object StudentInfoCardNoop : () -> Unit {
    override fun invoke() = Unit
}
