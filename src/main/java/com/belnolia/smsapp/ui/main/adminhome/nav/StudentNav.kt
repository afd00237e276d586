/*
 * Registers the admin student navigation graphs on a NavGraphBuilder, one extension function per
 * nested graph, each keyed by an AdminAppScreen route and opening at its start destination. Every
 * destination looks up the graph's back stack entry through getParent and hands it to
 * hiltViewModel, so the view model belongs to the nested graph rather than to the single screen.
 * The same NavController is passed down to every screen so the screens can navigate on their own.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.studentdetailsbyfilter.StudentDetailsScreen
import com.belnolia.smsapp.ui.common.studentdetailsbyfilter.StudentDetailsViewModel
import com.belnolia.smsapp.ui.common.studentprofile.InfoScreen
import com.belnolia.smsapp.ui.common.studentprofile.InfoScreenViewModel
import com.belnolia.smsapp.ui.main.adminhome.student.studentSearch
import com.belnolia.smsapp.ui.main.adminhome.student.admission.StudentEnrollScreen
import com.belnolia.smsapp.ui.main.adminhome.student.admission.StudentEnrollViewModel
import com.belnolia.smsapp.ui.main.adminhome.student.home.HomeScreen
import com.belnolia.smsapp.ui.main.adminhome.student.home.StudentHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.student.manage.GenerateCertificateScreen
import com.belnolia.smsapp.ui.main.adminhome.student.manage.studentAdminManagement
import com.belnolia.smsapp.ui.main.adminhome.student.manage.StudentManageViewModel
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel
import com.belnolia.smsapp.ui.utils.getParent

fun NavGraphBuilder.studentHomeNav(navController: NavController) {
    navigation(
        route = AdminAppScreen.StudentsHome.route,
        startDestination = AdminAppScreen.StudentsHome.Home.route
    ){
        composable(route = AdminAppScreen.StudentsHome.Home.route){

            // Passing the graph's entry instead of it ties this view model's lifetime to the
            // StudentsHome graph, so it lives as long as that graph stays on the back stack.
            val parentEntry = navController.getParent(it,AdminAppScreen.StudentsHome.route)
            val model: StudentHomeViewModel = hiltViewModel(parentEntry)

            HomeScreen(viewModel = model,navController = navController)

        }
    }
}

fun NavGraphBuilder.studentEnrollNav(navController: NavController) {
    navigation(
        route = AdminAppScreen.Students.route,
        startDestination = AdminAppScreen.Students.EnrollNew.route
    ){
        composable(route = AdminAppScreen.Students.EnrollNew.route){

            val parentEntry = navController.getParent(it,AdminAppScreen.Students.route)
            val model: StudentEnrollViewModel = hiltViewModel(parentEntry)
            StudentEnrollScreen(viewModel = model,navController = navController)

        }
    }
}

fun NavGraphBuilder.studentDetailNav(navController: NavController){

    navigation(
        route = AdminAppScreen.StudentsDetails.route,
        startDestination = AdminAppScreen.StudentsDetails.Home.route
    ){

        // This graph has a single destination, so its graph-scoped view model is not shared with
        // any other screen here.
        composable(route=AdminAppScreen.StudentsDetails.Home.route){
            val parentEntry = navController.getParent(it,AdminAppScreen.StudentsDetails.route)
            val model: StudentDetailsViewModel = hiltViewModel(parentEntry)
            // A fixed callFrom of 3 is passed unchanged to the shared StudentDetailsScreen.
            StudentDetailsScreen(viewModel = model,
                navController = navController,
                callFrom = 3
            )
        }
    }
}

fun NavGraphBuilder.studentIndInfo(navController: NavController) {
    navigation(
        route = AdminAppScreen.StudentsIndInfo.route,
        startDestination = AdminAppScreen.StudentsIndInfo.Info.route
    ){
        composable(route = AdminAppScreen.StudentsIndInfo.Info.route){
            // No navArgument list is declared for this route, so studentid is read as a plain
            // string from whatever arguments the entry carries.
            val args  = it.arguments
            val studentId = args?.getString("studentid")
            val parentEntry = navController.getParent(it,AdminAppScreen.StudentsIndInfo.route)
            val model: InfoScreenViewModel = hiltViewModel(parentEntry)
            // When studentid is missing, the destination draws nothing and stays on the back
            // stack, unlike ExitDocs, which pops itself.
            if (studentId != null) {
                InfoScreen(studentId = studentId, infoViewModel = model, navController = navController, isAdmin = true)
            }
        }
    }

}

fun NavGraphBuilder.studentSearchNav(navController: NavController){

    navigation(
        route=AdminAppScreen.StudentsSearch.route,
        startDestination = AdminAppScreen.StudentsSearch.Home.route
    ){
        composable(route = AdminAppScreen.StudentsSearch.Home.route){
            val parentEntry = navController.getParent(it,AdminAppScreen.StudentsSearch.route)
            val model: StudentSearchViewModel = hiltViewModel(parentEntry)
            studentSearch(searchViewModel = model, navController = navController)

        }
    }
}

fun NavGraphBuilder.studentAdminManageNav(navController: NavController){

    navigation(
        route = AdminAppScreen.StudentsMangement.route,
        startDestination = AdminAppScreen.StudentsMangement.Home.route
    ){
        // Both destinations in this graph ask for StudentManageViewModel with the same parent
        // entry, so they get one shared instance.
        composable(route=AdminAppScreen.StudentsMangement.Home.route){
            val parentEntry = navController.getParent(it,AdminAppScreen.StudentsMangement.route)
            val model: StudentManageViewModel = hiltViewModel(parentEntry)
            studentAdminManagement(viewModel = model, navController = navController)
        }
        // The id path segment is appended to the ExitDocs route, so navigating to that route
        // followed by /42 gives an id argument of "42".
        composable(
            route="${AdminAppScreen.StudentsMangement.ExitDocs.route}/{id}"
            ,arguments = listOf(
                navArgument("id") { type = NavType.StringType }
            )
        ) {
            // Resolving the model against the graph entry, not it, hands this screen the view
            // model the management home screen already filled.
            val parentEntry = navController.getParent(it,AdminAppScreen.StudentsMangement.route)
            val model: StudentManageViewModel = hiltViewModel(parentEntry)
            // Without a student id there is nothing to show, so go back
            if(it.arguments== null){
                // With no argument bundle there is no id to build a certificate from, so the
                // destination removes itself from the back stack.
                navController.popBackStack()
            }
            else{
                val args = it.arguments!!
                if(args.getString("id")==null){
                    navController.popBackStack()
                }
                else{
                    // The null check above guarantees a value here, so the !! cannot fail.
                    val id = args.getString("id")!!
                    GenerateCertificateScreen(id = id, viewModel = model, navController = navController)
                }
            }
        }
    }
}
