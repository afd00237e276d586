/*
 * Semantics block that sets designInfoProvider on the receiver to the given Measurer, exposing
 * that Measurer through the node's semantics properties.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(
    private val measurer: Measurer
) : SemanticsPropertyReceiver.() -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = measurer
    }

}
