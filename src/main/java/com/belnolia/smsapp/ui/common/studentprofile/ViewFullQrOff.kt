/*
 * A callback that hides the full-size QR view by setting its shared Compose flag to false.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class ViewFullQrOff (
    private val viewFullQr: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewFullQr.value = false
    }

}
