/*
 * Suspending block that asks the view model to load the app messages for the given id.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadAppMessagesAction(private val viewModel: AppMessageViewModel, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getAppMessages(id)
    }
}
