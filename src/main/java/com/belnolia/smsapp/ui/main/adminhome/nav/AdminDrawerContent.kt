package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel
import com.belnolia.smsapp.ui.main.drawer.AdminDrawer

/**
 * The admin drawer. Its header reads the session data of the DashboardViewModel; every tap goes
 * to onItemClick with the item's route.
 */
@Composable
fun AdminDrawerContent(
    navController: NavController,
    viewModel: DashboardViewModel = hiltViewModel(),
    onItemClick: (route: String) -> Unit
) {
    AdminDrawer(
        navController = navController,
        viewModel = viewModel,
        onDestinationClicked = onItemClick
    )
}
