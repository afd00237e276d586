/*
 * Toggles Word as the report format and clears PDF and Excel, so at most one of the three flags is
 * set.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import androidx.compose.runtime.MutableState

internal class WordFormatClick(
    private val isPdf: MutableState<Boolean>,
    private val isWord: MutableState<Boolean>,
    private val isExcel: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isPdf.value = false
        isWord.value = !isWord.value
        isExcel.value = false
    }
}
