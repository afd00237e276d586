/*
 * Callback that asks the view model to refresh and clear its current message item, then returns to
 * the previous screen.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel

internal class RefreshAndPopBackCallback(
    private val viewModel: AppMessageViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.refreshPage()
        viewModel.resetAppMessageItem()
        navController.popBackStack()
    }
}
