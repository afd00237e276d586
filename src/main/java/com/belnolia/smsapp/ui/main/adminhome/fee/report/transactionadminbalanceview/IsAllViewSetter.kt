/*
 * Writes the switch's checked value straight into isAllView, replacing the stored flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.compose.runtime.MutableState

internal class IsAllViewSetter(private val isAllView: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        isAllView.value = isChecked
    }
}
