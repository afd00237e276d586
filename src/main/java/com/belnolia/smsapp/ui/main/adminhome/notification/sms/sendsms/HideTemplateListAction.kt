/*
 * Closes the template dropdown by setting the shared expanded flag to false;
 * ShowTemplateListAction sets it back.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.MutableState

internal class HideTemplateListAction(
    private val isTemplateListExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isTemplateListExpanded.value = false
    }
}
