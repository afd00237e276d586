/*
 * Opens the template dropdown by setting the shared expanded flag to true; HideTemplateListAction
 * clears it.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.MutableState

internal class ShowTemplateListAction(
    private val isTemplateListExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isTemplateListExpanded.value = true
    }
}
