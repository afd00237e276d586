/*
 * Wraps the admin dashboard search screen in its own nested graph with a single destination. This
 * lets the screen get a StudentSearchViewModel scoped to the graph's entry rather than to the
 * screen's own entry.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.globalsearch.DashboardSearchScreen
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The nested graph takes AdminDashboardSearch.route with a "nav_" prefix: Navigation rejects a
 * graph whose only destination has the graph's own route.
 */
fun NavGraphBuilder.GlobalSearchNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.AdminDashboardSearch.route,
        route = "nav_" + AdminAppScreen.AdminDashboardSearch.route
    ) {

        composable(route = AdminAppScreen.AdminDashboardSearch.route) {
            // This route string must match the graph route built above, prefix included. A
            // mismatch would point getParent at a route other than this graph's.
            val parentEntry = navController.getParent(it, "nav_" + AdminAppScreen.AdminDashboardSearch.route)
            val studentSearchViewModel : StudentSearchViewModel = hiltViewModel(viewModelStoreOwner = parentEntry)
            DashboardSearchScreen(viewModel = studentSearchViewModel, navController = navController)
        }


    }
}
