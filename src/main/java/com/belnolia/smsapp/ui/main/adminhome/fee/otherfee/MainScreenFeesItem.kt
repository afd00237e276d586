/*
 * A lazy-list item that shows MainScreenFees with the shared view model and navigation controller.
 * It passes IgnoreCollectedFees, so any collected-fees list reported back is discarded.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel

class MainScreenFeesItem(
    private val viewModel: FeeViewModel,
    private val navController: NavController
) {
    @Composable
    fun LazyItemScope.Content() {
        MainScreenFees(
            viewModel,
            IgnoreCollectedFees,
            navController = navController
        )
    }
}
