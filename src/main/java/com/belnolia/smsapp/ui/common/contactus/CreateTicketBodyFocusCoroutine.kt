/*
 * Suspending block that the body focus listener launches when the message body gains focus; it
 * asks the requester to scroll its element into view.
 */
package com.belnolia.smsapp.ui.common.contactus

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the message body field into view.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class CreateTicketBodyFocusCoroutine(
    private val bringIntoViewRequester: BringIntoViewRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The call suspends until the scroll has been carried out.
        bringIntoViewRequester.bringIntoView()
    }
}
