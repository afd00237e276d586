/*
 * Semantics block that sets a `ConstraintLayout` `Measurer` as the node's `designInfoProvider`,
 * letting that measurer report design information for the layout.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SampleAssignmentCardMeasurerSemantics(
    private val measurer: Measurer
): Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
