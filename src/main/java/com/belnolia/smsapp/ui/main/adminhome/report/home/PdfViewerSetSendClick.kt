/*
 * Click handler that sets the shared send flag to true; nothing here resets it.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState

class PdfViewerSetSendClick(private val isSendClickState: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        isSendClickState.value = true
    }
}
