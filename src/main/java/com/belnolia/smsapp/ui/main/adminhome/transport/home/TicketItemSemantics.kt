/*
 * Semantics block that assigns measurer to the receiver's designInfoProvider property, so the
 * layout's Measurer is exposed as design information through the semantics of that node.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

internal class TicketItemSemantics(private val measurer: Measurer) : Lambda<Unit>(1),
    Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
