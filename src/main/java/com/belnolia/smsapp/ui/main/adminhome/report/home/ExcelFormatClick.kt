/*
 * Toggles Excel as the report format and clears PDF and Word, so at most one of the three flags is
 * set.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState

internal class ExcelFormatClick(
    private val isPdf: MutableState<Boolean>,
    private val isWord: MutableState<Boolean>,
    private val isExcel: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isPdf.value = false
        isWord.value = false
        isExcel.value = !isExcel.value
    }
}
