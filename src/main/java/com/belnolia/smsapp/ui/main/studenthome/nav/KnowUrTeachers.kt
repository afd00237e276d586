/*
 * Adds a nested navigation graph for the teacher list whose only destination, the Home route, is
 * also its start destination. That screen asks Hilt for a MyTeachersViewModel owned by the graph's
 * back stack entry, found through getParent, and passes it with the NavController to
 * MyTeachersScreen.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.studenthome.myteacherslist.MyTeachersScreen
import com.belnolia.smsapp.ui.main.studenthome.myteacherslist.MyTeachersViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.knowurteachersNav(
    navController: NavController
) {
    // Navigating to the graph's route opens its start destination, the Home route.
    navigation(
        startDestination = StudentAppScreen.MyTeacherList.Home.route,
        route = StudentAppScreen.MyTeacherList.route
    ) {
        composable(StudentAppScreen.MyTeacherList.Home.route) { backStackEntry ->
            // The view model is scoped to the nested graph's entry so it is shared across its screens
            val parentEntry = navController.getParent(backStackEntry, StudentAppScreen.MyTeacherList.route)
            val viewModel = hiltViewModel<MyTeachersViewModel>(parentEntry)
            MyTeachersScreen(viewModel = viewModel,navController = navController)
        }
    }
}
