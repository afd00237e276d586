/*
 * Text-change callback for the message body field that writes each new value into shared Compose
 * state.
 */
package com.belnolia.smsapp.ui.common.contactus

import androidx.compose.runtime.MutableState

/**
 * Stores the edited message body text.
 */
internal class CreateTicketBodyUpdater(
    private val msgBodyState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(updatedMessage: String) {
        // Writing to value tells readers of this state to recompose with the new text.
        msgBodyState.value = updatedMessage
    }
}
