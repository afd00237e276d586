/*
 * Click handler that sets the shared audience-list flag to true; it only expands the list and
 * never collapses it.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.MutableState

class ExpandAudienceListOnClick(
    private val isAudienceListExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isAudienceListExpanded.value = true
    }

}
