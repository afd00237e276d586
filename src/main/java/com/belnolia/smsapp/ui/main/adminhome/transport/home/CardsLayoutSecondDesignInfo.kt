/*
 * Semantics block that assigns the given Measurer to designInfoProvider on the receiving node.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * As a function type, an instance can be passed directly as a semantics lambda.
 */
class CardsLayoutSecondDesignInfo(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }

}
