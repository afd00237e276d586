/*
 * Registers the ledger section as a nested navigation graph under LedgerManage.route with four
 * destinations: home, heads, record entry and filtered details. Each destination looks up an entry
 * for the graph route through getParent and asks Hilt for its LedgerViewModel with that entry as
 * owner. This lets the four screens share one LedgerViewModel instance instead of each getting its
 * own, and each screen gets the NavController to move between them.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel
import com.belnolia.smsapp.ui.main.adminhome.ledger.detailsinfobyfilter.DetailsInfoByFilter
import com.belnolia.smsapp.ui.main.adminhome.ledger.heads.HeadsScreen
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.LedgerHomeScreen
import com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry.RecordEntryScreen
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.expenseNav(navController: NavController) {
    // Navigating to LedgerManage.route lands on Home, the start destination.
    navigation(
        startDestination = AdminAppScreen.LedgerManage.Home.route,
        route = AdminAppScreen.LedgerManage.route
    ) {
        composable(AdminAppScreen.LedgerManage.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.LedgerManage.route)
            // Passing parentEntry instead of the default owner, which is this destination's own
            // entry, is what lets the ViewModel be shared. Without it each screen would create a
            // separate LedgerViewModel and could not see the others' state.
            val viewModel: LedgerViewModel = hiltViewModel(viewModelStoreOwner = parentEntry)
            LedgerHomeScreen(viewModel = viewModel, navController)
        }

        composable(route = AdminAppScreen.LedgerManage.Heads.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.LedgerManage.route)
            val viewModel: LedgerViewModel = hiltViewModel(viewModelStoreOwner = parentEntry)
            HeadsScreen(viewModel = viewModel, navController = navController)
        }

        composable(route = AdminAppScreen.LedgerManage.Records.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.LedgerManage.route)
            val viewModel: LedgerViewModel = hiltViewModel(viewModelStoreOwner = parentEntry)
            RecordEntryScreen(viewModel = viewModel, navController = navController)
        }

        // Repeats the same owner lookup, so this screen gets the same LedgerViewModel as Home,
        // Heads and Records.
        composable(route = AdminAppScreen.LedgerManage.DetailsInfoByFilter.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.LedgerManage.route)
            val viewModel: LedgerViewModel = hiltViewModel(viewModelStoreOwner = parentEntry)
            DetailsInfoByFilter(viewModel = viewModel, navController = navController)
        }

    }
}
