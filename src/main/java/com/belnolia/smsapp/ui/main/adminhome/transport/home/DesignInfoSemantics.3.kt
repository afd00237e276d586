/*
 * Publishes a ConstraintLayout `Measurer` through the `designInfoProvider` semantics property, so
 * tools reading semantics can query its design info.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        it.designInfoProvider = measurer
    }
}
