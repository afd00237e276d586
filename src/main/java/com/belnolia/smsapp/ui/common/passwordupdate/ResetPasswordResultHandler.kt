/*
 * Reacts to a finished password-change result. On a "success" type it clears the three password
 * fields, colours the message green, logs out and opens AuthActivity. Any other type colours the
 * message red. In both cases the server's details text is shown as a toast and stored in passResp.
 */
package com.belnolia.smsapp.ui.common.passwordupdate

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.user.ResetPasswordResp
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.redCol
import com.belnolia.smsapp.ui.utils.startNewActivity

internal fun handleResetPasswordResult(
    viewModel: PasswordUpdateViewModel,
    resetPassResult: Resource<ResetPasswordResp>,
    context: Context,
    curPass: MutableState<String>,
    newPass: MutableState<String>,
    confPass: MutableState<String>,
    passRespColor: MutableState<Color>,
    passResp: MutableState<String>
) {
    // Loading and every other non-Success state are ignored here.
    if (resetPassResult is Resource.Success) {
        // Cleared first so a recomposition does not process the same Success twice.
        viewModel.resetResetPassResult()
        if (resetPassResult.result.type == "success") {

            setCurPass(curPass, "")
            setNewPass(newPass, "")
            setConfPass(confPass, "")
            setPassRespColor(passRespColor, greenCol)
            viewModel.logout()
            context.startNewActivity(AuthActivity::class.java)

        } else {
            setPassRespColor(passRespColor, redCol)
        }
        Toast.makeText(
            context,
            resetPassResult.result.details,
            Toast.LENGTH_SHORT
        ).show()
        setPassResp(passResp, resetPassResult.result.details ?: "")
    }
}
