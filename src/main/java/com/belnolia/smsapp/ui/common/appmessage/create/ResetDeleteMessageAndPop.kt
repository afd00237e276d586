/*
 * Clears the delete result and the current message item, refreshes the page, then pops the back
 * stack; unlike the other resets, it reloads no messages.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel

suspend fun resetDeleteMessageAndPop(
    viewModel: AppMessageViewModel,
    navController: NavController,
) {
    viewModel.resetDeleteMessageResult()
    viewModel.resetAppMessageItem()
    viewModel.refreshPage()
    navController.popBackStack()
}
