package com.belnolia.smsapp.ui.common.contactus

import android.content.Context
import com.belnolia.smsapp.ui.utils.toast

/**
 * Tells the user to reach support by phone or e-mail instead of a ticket.
 */
internal class CreateTicketToastAction(
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        // This only shows a toast on each call; no ticket is created.
        toast(context, "Please Contact on Number or send us email for now with details issue")
    }
}
