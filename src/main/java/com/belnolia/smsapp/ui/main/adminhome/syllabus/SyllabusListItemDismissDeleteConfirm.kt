/*
 * Hides the delete confirmation by clearing its flag; no delete request is made here.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.runtime.MutableState

private class SyllabusListItemDismissDeleteConfirm(
    private val isDeleteConfirmState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isDeleteConfirmState.value = false
    }
}
