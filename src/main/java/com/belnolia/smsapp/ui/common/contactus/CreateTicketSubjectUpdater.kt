/*
 * Text-change callback for the subject field that writes each new value into shared Compose state.
 */
package com.belnolia.smsapp.ui.common.contactus

import androidx.compose.runtime.MutableState

/**
 * Stores the edited subject text.
 */
internal class CreateTicketSubjectUpdater(
    private val subjectState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(updatedSubject: String) {
        // Writing to value tells readers of this state to recompose with the new subject.
        subjectState.value = updatedSubject
    }
}
