/*
 * Semantics block that stores a ConstraintLayout Measurer and sets it as the node's
 * designInfoProvider, so design information about the layout can be read through the semantics
 * tree.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.functions.Function1

class TranportHomeSemanticsDesignInfo(private val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Each invocation assigns the same stored measurer.
        semantics.designInfoProvider = measurer
    }
}
