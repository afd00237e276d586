/*
 * Returns the handler for choosing an audience by id. It resolves the matching Lookuptype from the
 * given list through the view model and stores it, then stores the raw id. Last, it launches the
 * no-op effect in the supplied scope.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun selectAudienceHandler(
    selectedLookup: MutableState<Lookuptype?>,
    viewModel: AdminNoticeViewModel,
    lookups: List<Lookuptype>,
    coroutineScope: CoroutineScope,
    selecteAudienceId: MutableState<String>,
): (String) -> Unit = {
    selectedLookup.value = viewModel.getSingleLookupItem(it, lookups)
    selecteAudienceId.value = it
    coroutineScope.launch(block = emptySuspendEffect)
}
