/*
 * Closes the OTP dialog in order: the caller's dismiss callback runs first, then the view model's
 * OTP result is reset, then the generated flag is cleared.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel

internal class GenerateOtpDialogDismiss(
    private val onDismiss: () -> Unit,
    private val viewModel: CommonViewModel,
    private val isGeneratedDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        viewModel.resetOtpResult()
        isGeneratedDelegate.value = false
    }
}
