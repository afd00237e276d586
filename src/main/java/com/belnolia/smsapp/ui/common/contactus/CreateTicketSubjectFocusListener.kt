/*
 * Reacts to focus changes on the subject field by launching a coroutine in the given scope that
 * scrolls the field into view through the shared requester.
 */
package com.belnolia.smsapp.ui.common.contactus

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Brings the subject field into view once it gains focus.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class CreateTicketSubjectFocusListener(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        // Losing focus also reaches this callback, with isFocused false, and is ignored.
        if (focusState.isFocused) {
            // bringIntoView suspends and this callback cannot, so each gain of focus starts a new
            // coroutine running CreateTicketSubjectFocusCoroutine.
            coroutineScope.launch(block = CreateTicketSubjectFocusCoroutine(bringIntoViewRequester))
        }
    }
}
