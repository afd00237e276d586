package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.belnolia.smsapp.ui.main.drawer.UserDrawer
import com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel

/**
 * The drawer highlights the item of the host's current destination, so it reads the same
 * controller the action navigates with.
 */
@Composable
internal fun UserHomeDrawerContent(onDestinationClicked: UserHomeDrawerAction) {
    val viewModel: DashBoardViewModel = hiltViewModel()
    UserDrawer(
        navController = onDestinationClicked.navController,
        viewModel = viewModel,
        onDestinationClicked = onDestinationClicked
    )
}
