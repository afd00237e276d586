/*
 * Semantics block that stores the given ConstraintLayout Measurer as the node's designInfoProvider
 * property and keeps no state besides that measurer.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(
    val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
