/*
 * Semantics block that exposes the given Measurer as the node's designInfoProvider.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Usable directly where a semantics lambda is expected, since it implements the function type.
 */
class CheckPointLayoutDesignInfo(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
