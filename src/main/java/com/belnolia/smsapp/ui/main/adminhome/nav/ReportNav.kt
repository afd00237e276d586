/*
 * Registers the report section as a nested navigation graph with one destination, its home screen,
 * which is built with a Hilt-provided ReportHomeViewModel and the shared NavController.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.report.home.ReportHome
import com.belnolia.smsapp.ui.main.adminhome.report.home.ReportHomeViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.reportHomeNav(
    navController: NavController
){
    // Navigating to AdminAppScreen.ReportHome.route opens this graph and lands on Home, because
    // Home is its start destination.
    navigation(
        startDestination = AdminAppScreen.ReportHome.Home.route,
        route = AdminAppScreen.ReportHome.route
    ) {
        composable(
            route = AdminAppScreen.ReportHome.Home.route
        ){
            // Scope the view model to the enclosing report graph entry
            val parent = getParent(navController, it, AdminAppScreen.ReportHome.route)
            // Passing the parent as the owner ties the view model's lifetime to that owner, not to
            // this destination's own back stack entry.
            val viewModel = hiltViewModel<ReportHomeViewModel>(parent)
            ReportHome(viewModel = viewModel,navController=navController)
        }
    }
}
