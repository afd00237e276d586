/*
 * Registers the admin syllabus section as a nested navigation graph whose single home destination
 * shows SyllabusScreen with a Hilt-provided SyllabusViewModel.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusScreen
import com.belnolia.smsapp.ui.main.adminhome.syllabus.SyllabusViewModel
import com.belnolia.smsapp.ui.utils.getParent

/**--------------------| SYL ADMIN NAVIGATION |--------------------**/
internal fun NavGraphBuilder.syllabusAdminNav(
    navController: NavController
){
    // The graph is reached through AdminAppScreen.AdminSyllabus.route, and entering it shows the
    // Home route first because Home is the start destination.
    navigation(
        startDestination = AdminAppScreen.AdminSyllabus.Home.route,
        route = AdminAppScreen.AdminSyllabus.route
    ) {
        composable(
            route = AdminAppScreen.AdminSyllabus.Home.route
        ){
            // Scope the view model to the enclosing syllabus graph entry
            val parent = getParent(navController, it, AdminAppScreen.AdminSyllabus.route)
            // hiltViewModel returns the instance the owner already holds, so recomposing or
            // revisiting Home reuses it for as long as that owner keeps its view model store.
            val viewModel = hiltViewModel<SyllabusViewModel>(parent)
            SyllabusScreen(viewModel = viewModel,navController=navController)
        }
    }
}
