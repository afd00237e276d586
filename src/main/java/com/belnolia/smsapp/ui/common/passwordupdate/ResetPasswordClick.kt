package com.belnolia.smsapp.ui.common.passwordupdate

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.user.ResetPassPayload

internal class ResetPasswordClick(
    private val viewModel: PasswordUpdateViewModel,
    private val curPass: MutableState<String>,
    private val confPass: MutableState<String>
) : () -> Unit {


    /**
     * Confirmed password goes first and current second, matching ResetPassPayload's parameter
     * order; userid is always sent empty.
     */
    override fun invoke() {
        viewModel.resetPassword(
            ResetPassPayload(
                getConfPass(confPass),
                getCurPass(curPass),
                userid = ""
            )
        )
    }

}
