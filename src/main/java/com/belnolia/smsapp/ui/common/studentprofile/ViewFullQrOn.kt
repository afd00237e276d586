/*
 * A callback that shows the full-size QR view by setting its shared Compose flag to true.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class ViewFullQrOn(
    private val viewFullQr: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewFullQr.value = true
    }
}
