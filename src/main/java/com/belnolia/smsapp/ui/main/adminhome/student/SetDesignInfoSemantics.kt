package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Registers the layout's measurer as design info provider in the semantics
 */
class SetDesignInfoSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Runs whenever semantics are built, so the provider always points at this layout's measurer.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
