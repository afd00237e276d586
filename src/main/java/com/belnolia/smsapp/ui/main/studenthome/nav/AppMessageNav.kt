/*
 * Registers the student message screens as one nested graph. The inbox is the start destination,
 * and the detail carries a message id in its route. Both destinations look up their ViewModel
 * through getParent, using the graph's route, so opening a message reuses the inbox's instance
 * instead of building a new one.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.studenthome.appmessage.StudentAppMessageDetailScreen
import com.belnolia.smsapp.ui.main.studenthome.appmessage.StudentAppMessageScreen
import com.belnolia.smsapp.ui.main.studenthome.appmessage.StudentAppMessageViewModel
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The inbox and the message detail share one StudentAppMessageViewModel, scoped to the AppMessage
 * graph, so the loaded pages survive a visit to a message.
 */
fun NavGraphBuilder.appMessageNav(navController: NavController) {
    navigation(
        startDestination = StudentAppScreen.AppMessage.Dashboard.route,
        route = StudentAppScreen.AppMessage.route
    ) {
        composable(StudentAppScreen.AppMessage.Dashboard.route) {
            // Passing a parent owner to hiltViewModel is what fixes the scope. With the default
            // owner, each destination's own back stack entry would get a separate ViewModel.
            val viewModel = hiltViewModel<StudentAppMessageViewModel>(
                navController.getParent(it, StudentAppScreen.AppMessage.route)
            )
            StudentAppMessageScreen(viewModel, navController)
        }
        composable(
            "${StudentAppScreen.AppMessage.Details.route}/{id}",
            arguments = listOf(navArgument(name = "id") { type = NavType.IntType })
        ) {
            // The argument is declared as IntType, so it is read back as an Int. If the arguments
            // bundle is absent, the detail screen gets 0.
            val id = it.arguments?.getInt("id") ?: 0
            val viewModel = hiltViewModel<StudentAppMessageViewModel>(
                navController.getParent(it, StudentAppScreen.AppMessage.route)
            )
            StudentAppMessageDetailScreen(id, viewModel, navController)
        }
    }
}
