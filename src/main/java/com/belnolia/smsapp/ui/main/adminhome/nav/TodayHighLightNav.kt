/*
 * Registers the admin today-highlight nested navigation graph. Its start destination is the home
 * screen, and it also holds the fee, birthday and leave card screens. Each destination gets
 * HighLightViewModel through hiltViewModel, using the owner that getParent returns for the graph
 * route. While that owner stays the same, all four screens share one ViewModel instance. The home
 * screen also reads three count strings from its back stack arguments.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.todayhighlight.BirthdayCardScreen
import com.belnolia.smsapp.ui.main.adminhome.todayhighlight.FeeCardScreen
import com.belnolia.smsapp.ui.main.adminhome.todayhighlight.HighLightViewModel
import com.belnolia.smsapp.ui.main.adminhome.todayhighlight.HighlightScreen
import com.belnolia.smsapp.ui.main.adminhome.todayhighlight.LeaveCardScreen
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.todayHighlightNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.TodayHiglight.Home.route,
        route = AdminAppScreen.TodayHiglight.route
    ) {
        composable(AdminAppScreen.TodayHiglight.Home.route) {
            // The counts arrive as strings. Both a missing arguments bundle and a missing key give
            // null here.
            val feecount = it.arguments?.getString("feecount")
            val dobcount = it.arguments?.getString("dobcount")
            val leavecount = it.arguments?.getString("leavecount")

            val parent = navController.getParent(it, AdminAppScreen.TodayHiglight.route)
            val hilightViewModel = hiltViewModel<HighLightViewModel>(parent)

            // HighlightScreen is composed only when all three counts are present; if any is null,
            // this destination draws nothing.
            if (feecount != null && dobcount != null && leavecount != null) {
                HighlightScreen( hilightViewModel,navController, feecount, dobcount, leavecount)
            }
        }

        // Card destinations read no arguments; they receive only the ViewModel resolved against
        // the graph route and the navController.
        composable(AdminAppScreen.TodayHiglight.FeeCard.route) {

            val parent = navController.getParent(it, AdminAppScreen.TodayHiglight.route)
            val hilightViewModel = hiltViewModel<HighLightViewModel>(parent)

            FeeCardScreen(hilightViewModel, navController)
        }

        composable(AdminAppScreen.TodayHiglight.BirthDayCard.route) {

            val parent = navController.getParent(it, AdminAppScreen.TodayHiglight.route)
            val hilightViewModel = hiltViewModel<HighLightViewModel>(parent)

            BirthdayCardScreen(hilightViewModel, navController)
        }

        composable(AdminAppScreen.TodayHiglight.LeaveCard.route) {

            val parent = navController.getParent(it, AdminAppScreen.TodayHiglight.route)
            val hilightViewModel = hiltViewModel<HighLightViewModel>(parent)

            LeaveCardScreen(hilightViewModel, navController)
        }

    }
}
