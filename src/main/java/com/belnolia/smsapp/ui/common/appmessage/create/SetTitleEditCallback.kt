/*
 * Callback that puts the title into edit mode by setting the shared flag.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.runtime.MutableState

internal class SetTitleEditCallback(
    private val isTitleEdit: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isTitleEdit.value = true
    }
}
