/*
 * Semantics block that sets a ConstraintLayout Measurer as the designInfoProvider of the node it
 * is applied to.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Implements the function type, so an instance can be passed wherever a semantics lambda is
 * expected.
 */
class CardsLayoutDesignInfo(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
