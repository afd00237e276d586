/*
 * Copies each mobile text edit into the shared Compose state unchanged, with no length or digit
 * check.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

internal class MobileChangeHandler(private val mobileState: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        mobileState.value = it
    }
}
