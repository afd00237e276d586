/*
 * Adds the Know Your Class nested graph with one destination, its start route. That destination
 * renders KnowUrClassScreen and receives the NavController so the screen can navigate on.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.studenthome.knowurclass.KnowUrClassScreen
import com.belnolia.smsapp.ui.main.studenthome.knowurclass.KnowUrClassViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.knowurclassNav(navController: NavController) {
    navigation(
        startDestination = StudentAppScreen.KnowYourClass.Home.route,
        route = StudentAppScreen.KnowYourClass.route,
    ) {
        composable(route = StudentAppScreen.KnowYourClass.Home.route) { navBackStackEntry ->
            val parentEntry = navController.getParent(navBackStackEntry, StudentAppScreen.KnowYourClass.route)
            // The ViewModel is owned by the entry getParent returns for the graph route rather
            // than this destination's entry, so its lifetime follows that owner.
            val knowUrClassViewModel: KnowUrClassViewModel = hiltViewModel(parentEntry)
            KnowUrClassScreen(knowUrClassViewModel, navController)
        }
    }
}
