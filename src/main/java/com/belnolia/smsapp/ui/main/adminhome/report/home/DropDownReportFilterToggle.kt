/*
 * Each call inverts the shared expanded state, so two calls in a row restore it.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState

class DropDownReportFilterToggle(private val expanded: MutableState<Boolean>) : () -> Unit{
    override fun invoke() {
        expanded.apply { value = !value }
    }
}
