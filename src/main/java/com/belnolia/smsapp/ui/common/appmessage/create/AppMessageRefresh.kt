/*
 * Clears the stored update result, reloads the page through the view model, then pops the current
 * back-stack destination.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel

internal suspend fun refreshAppMessageAndPop(viewModel: AppMessageViewModel, navController: NavController) {
    viewModel.resetUpdateAppMessageResult()
    viewModel.refreshPage()
    navController.popBackStack()
}
