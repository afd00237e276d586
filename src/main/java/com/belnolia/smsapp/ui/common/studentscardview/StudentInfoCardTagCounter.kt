/*
 * Callback that writes whatever integer it receives into the shared tag counter state, replacing
 * the old value.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.runtime.MutableState

internal class StudentInfoCardTagCounter(
    private val tagCounter: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        tagCounter.value = value
    }
}
