/*
 * Registers the nested Fee graph, which opens at its Home route and holds three destinations:
 * Home, pay preview and ManageFee. Each destination looks up an owner entry through getParent with
 * the Fee graph route and passes it to hiltViewModel. Screens whose owner resolves to the same
 * entry therefore share one FeeViewModel. Home and ManageFee both render FeeScreen, and the
 * preview renders PayPreview.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.studenthome.fee.FeeScreen
import com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel
import com.belnolia.smsapp.ui.main.studenthome.fee.paypreview.PayPreview
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.feeNav(navController: NavController) {
    navigation(
        startDestination = StudentAppScreen.Fee.Home.route,
        route = StudentAppScreen.Fee.route,
    ) {
        composable(route = StudentAppScreen.Fee.Home.route) { navBackStackEntry ->
            val parentEntry =
                navController.getParent(
                    navBackStackEntry,
                    StudentAppScreen.Fee.route,
                )
            // Scoping to the parent entry instead of this destination's own entry lets the
            // ViewModel's state outlive this destination while that parent stays on the back
            // stack.
            val feeViewModel: FeeViewModel = hiltViewModel(parentEntry)
            FeeScreen(feeViewModel, navController)
        }

        composable(route = StudentAppScreen.Fee.FeePayPreview.route) { navBackStackEntry ->
            val parentEntry = navController.getParent(navBackStackEntry, StudentAppScreen.Fee.route)
            // This uses the same owner lookup as Home, so any fee state picked there reaches the
            // preview without passing route arguments.
            val feeViewModel: FeeViewModel = hiltViewModel(parentEntry)
            PayPreview(feeViewModel, navController)
        }

        // ManageFee and FeeDetails share the route "managefee"; it shows the student's fee list.
        composable(route = StudentAppScreen.Fee.ManageFee.route) { navBackStackEntry ->
            val parentEntry = navController.getParent(navBackStackEntry, StudentAppScreen.Fee.route)
            val feeViewModel: FeeViewModel = hiltViewModel(parentEntry)
            FeeScreen(feeViewModel, navController)
        }
    }
}
