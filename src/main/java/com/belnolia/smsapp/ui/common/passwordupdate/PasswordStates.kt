/*
 * Single-line wrappers that read or write a MutableState's value. Each write therefore recomposes
 * any composable that reads that state.
 */
package com.belnolia.smsapp.ui.common.passwordupdate

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

// Readers and writers of the screen's field states, used by the click and result handlers.
internal fun getCurPass(curPass: MutableState<String>): String = curPass.value

internal fun getConfPass(confPass: MutableState<String>): String = confPass.value

internal fun setCurPass(curPass: MutableState<String>, value: String) {
    curPass.value = value
}

internal fun setNewPass(newPass: MutableState<String>, value: String) {
    newPass.value = value
}

internal fun setConfPass(confPass: MutableState<String>, value: String) {
    confPass.value = value
}

/**
 * The flag's stored value is returned unchanged.
 */
internal fun isPasswordVisible(visible: MutableState<Boolean>): Boolean = visible.value

internal fun setPasswordVisible(visible: MutableState<Boolean>, value: Boolean) {
    visible.value = value
}

internal fun setPassResp(passResp: MutableState<String>, value: String) {
    passResp.value = value
}

internal fun setPassRespColor(passRespColor: MutableState<Color>, value: Color) {
    passRespColor.value = value
}
