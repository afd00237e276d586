/*
 * Registers nested Compose navigation graphs for the admin employee and subject sections, one
 * extension function per graph, each added to a NavGraphBuilder by its caller together with the
 * shared NavController. Every graph pairs a route with a start destination, so navigating to the
 * graph route opens that first screen. Each destination resolves a parent entry through getParent
 * using the graph's route and hands it to hiltViewModel as the owner. This scopes the ViewModel to
 * the graph rather than to the single screen, so destinations of one graph that request the same
 * ViewModel type share one instance and its state while the graph stays on the back stack.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.EmployeeHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.employee.dashboard.EmployeeDashboardScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.dashboard.EmployeeDashboardViewModel
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeAddressScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeClassSectionScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeDesignationScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeDetailScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeEditScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.detail.EmployeeSubjectScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.EnrollEmployeeScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.filterbyclass.FilterByClassSection
import com.belnolia.smsapp.ui.main.adminhome.employee.manage.EmployeeManageScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.teacher.EmployeeClassTeacherScreen
import com.belnolia.smsapp.ui.main.adminhome.employee.teacher.EmployeeSubjectTeacherScreen
import com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.group.SubjectGroupScreen
import com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.subject.SubjectListScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The experimental opt-in markers on each builder pass the opt-in requirement on to callers, which
 * must opt in too or repeat the annotations.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
fun NavGraphBuilder.empSubjectNav(navController: NavController) {
    // Navigating to EmployeeandSubjectHome.route lands on EmployeeSubHome, the only destination in
    // this graph.
    navigation(
        startDestination = AdminAppScreen.EmployeeandSubjectHome.EmployeeSubHome.route,
        route = AdminAppScreen.EmployeeandSubjectHome.route
    ) {
        composable(
            AdminAppScreen.EmployeeandSubjectHome.EmployeeSubHome.route
        ) { backStackEntry ->
            // Parent view model
            val parentNav = navController.getParent(
                backStackEntry, AdminAppScreen.EmployeeandSubjectHome.route
            )
            // The ViewModel is created in the parent entry's store, not this destination's, so it
            // outlives recomposition and screens pushed above it, and is cleared only when the
            // graph's entry leaves the back stack.
            val parentViewModel: EmployeeDashboardViewModel = hiltViewModel(parentNav)
            EmployeeDashboardScreen(
                viewModel = parentViewModel,
                navController = navController
            )
        }
    }
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
fun NavGraphBuilder.subjectNav(navController: NavController) {
    // Two destinations share this graph, and SubjectList is shown first when navigating to
    // Subject.route.
    navigation(
        startDestination = AdminAppScreen.Subject.SubjectList.route,
        route = AdminAppScreen.Subject.route
    ) {
        composable(AdminAppScreen.Subject.SubjectList.route) {
            val parentNav = navController.getParent(
                it, route = AdminAppScreen.Subject.route
            )
            // The ViewModel type is inferred from SubjectListScreen's parameter; whether it
            // matches the type SubjectGroupScreen takes decides whether both screens share one
            // instance under the same parent entry.
            SubjectListScreen(
                viewModel = hiltViewModel(parentNav),
                navController = navController
            )
        }
        composable(AdminAppScreen.Subject.SubjectGroup.route) {
            val parentNav = navController.getParent(
                it, route = AdminAppScreen.Subject.route
            )
            SubjectGroupScreen(
                viewModel = hiltViewModel(parentNav),
                navController = navController
            )
        }
    }
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
fun NavGraphBuilder.employeeNav(navController: NavController) {
    // Every destination in this graph asks for its ViewModel from the EmployeeAdmin graph entry,
    // so changes made on one screen remain visible on the others for as long as that graph is on
    // the back stack.
    navigation(
        startDestination = AdminAppScreen.EmployeeAdmin.Home.route,
        route = AdminAppScreen.EmployeeAdmin.route
    ) {
        // Employee Home
        composable(
            AdminAppScreen.EmployeeAdmin.Home.route
        ) { backStackEntry ->
            val parentEntry = navController.getParent(
                backStackEntry, AdminAppScreen.EmployeeAdmin.route
            )
            // The type here is inferred from EmployeeHomeScreen's parameter; the destinations
            // below request EmployeeHomeViewModel explicitly from the same owner, so they share
            // this instance when the types match.
            EmployeeHomeScreen(
                viewModel = hiltViewModel(parentEntry), navController = navController
            )
        }

        // Employee Designation section
        composable(
            AdminAppScreen.EmployeeAdmin.Designation.route
        ) { backStackEntry ->
            val parentEntry = navController.getParent(
                backStackEntry, AdminAppScreen.EmployeeAdmin.route
            )
            // The explicit type keeps the lookup on the same key as the sibling destinations;
            // requesting a different ViewModel type here would create a separate fresh instance in
            // the same store.
            val parentViewModel: EmployeeHomeViewModel = hiltViewModel(parentEntry)
            EmployeeDesignationScreen(
                viewModel = parentViewModel, navController = navController
            )
        }

        // Employee Class section
        composable(
            AdminAppScreen.EmployeeAdmin.ClassSection.route
        ) { backStackEntry ->
            val parentEntry = navController.getParent(
                backStackEntry, AdminAppScreen.EmployeeAdmin.route
            )
            // This reuses the graph-scoped instance, so the screen reads whatever earlier employee
            // screens in this graph left in it.
            val parentViewModel: EmployeeHomeViewModel = hiltViewModel(parentEntry)
            EmployeeClassSectionScreen(
                viewModel = parentViewModel, navController = navController
            )
        }

        // Employee Class Teacher section
        composable(
            AdminAppScreen.EmployeeAdmin.ClassTeacher.route
        ) { backStackEntry ->
            val parentEntry = navController.getParent(
                backStackEntry, AdminAppScreen.EmployeeAdmin.route
            )
            // The order of visits does not matter: the first destination to ask creates the
            // instance in the parent store, and each later one reuses it.
            val parentViewModel: EmployeeHomeViewModel = hiltViewModel(parentEntry)
            EmployeeClassTeacherScreen(
                viewModel = parentViewModel, navController = navController
            )
        }

        // Employee Subject Teacher section
        composable(
            AdminAppScreen.EmployeeAdmin.SubjectTeacher.route
        ) { backStackEntry ->
            val parentEntry = navController.getParent(
                backStackEntry, AdminAppScreen.EmployeeAdmin.route
            )
            // There is no separate per-screen state here; this screen works on the same shared
            // instance as the home and detail destinations.
            val parentViewModel: EmployeeHomeViewModel = hiltViewModel(parentEntry)
            EmployeeSubjectTeacherScreen(
                viewModel = parentViewModel, navController = navController
            )
        }

        // Employee Subject section
        composable(
            AdminAppScreen.EmployeeAdmin.Subject.route
        ) { backStackEntry ->
            val parentEntry = navController.getParent(
                backStackEntry, AdminAppScreen.EmployeeAdmin.route
            )
            val parentViewModel: EmployeeHomeViewModel = hiltViewModel(parentEntry)
            EmployeeSubjectScreen(
                viewModel = parentViewModel, navController = navController
            )
        }

        // Employee Edit section
        composable(
            AdminAppScreen.EmployeeAdmin.EmpEdit.route
        ) { backStackEntry ->
            val parentEntry = navController.getParent(
                backStackEntry, AdminAppScreen.EmployeeAdmin.route
            )
            // Edits land in the same instance the other screens of this graph read, so no result
            // has to be passed back through the back stack.
            val parentViewModel: EmployeeHomeViewModel = hiltViewModel(parentEntry)
            EmployeeEditScreen(
                viewModel = parentViewModel, navController = navController
            )
        }

        // Employee Address
        composable(
            AdminAppScreen.EmployeeAdmin.Address.route
        ) { backStackEntry ->
            val parentEntry = navController.getParent(
                backStackEntry, AdminAppScreen.EmployeeAdmin.route
            )
            val parentViewModel: EmployeeHomeViewModel = hiltViewModel(parentEntry)
            EmployeeAddressScreen(
                viewModel = parentViewModel, navController = navController
            )
        }

        // Employee detail screen
        composable(
            "${AdminAppScreen.EmployeeAdmin.Info.route}/{id}", arguments = listOf(
                navArgument(name = "id") { type = NavType.IntType })
        ) { backStackEntry ->
            val empId = backStackEntry.arguments?.getInt("id")
            // Bundle.getInt returns 0 for a missing key, so empId is null only when the entry has
            // no arguments bundle at all, and in that case the else branch pops this destination
            // instead of showing a screen. For example, navigating to the Info route followed by
            // /7 parses 7 through IntType and passes id = 7.
            if (empId != null) {
                val parentEntry = navController.getParent(
                    backStackEntry, AdminAppScreen.EmployeeAdmin.route
                )
                // The id travels as a route argument while the ViewModel still comes from the
                // graph entry, so the detail screen shares state with its siblings when the
                // inferred type is EmployeeHomeViewModel.
                EmployeeDetailScreen(
                    id = empId,
                    viewModel = hiltViewModel(parentEntry),
                    navController = navController
                )
            } else navController.popBackStack()
        }
    }
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
fun NavGraphBuilder.empManagementNav(navController: NavController) {
    // With a single destination, the ViewModel is held by the EmployeeandManagement graph entry
    // rather than the screen entry, and it lives as long as that graph stays on the back stack.
    navigation(
        startDestination = AdminAppScreen.EmployeeandManagement.Home.route,
        route = AdminAppScreen.EmployeeandManagement.route
    ) {
        // Management Home
        composable(
            AdminAppScreen.EmployeeandManagement.Home.route
        ) { backStackEntry ->
            val parentEntry = navController.getParent(
                backStackEntry, route = AdminAppScreen.EmployeeandManagement.route
            )
            EmployeeManageScreen(
                parentViewModel = hiltViewModel(parentEntry),
                navController = navController
            )
        }
    }
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
fun NavGraphBuilder.empEnrollNav(navController: NavController) {
    // This follows the same single-destination pattern, with the enrollment ViewModel held by the
    // EmployeeEnrollMent graph entry.
    navigation(
        startDestination = AdminAppScreen.EmployeeEnrollMent.Home.route,
        route = AdminAppScreen.EmployeeEnrollMent.route
    ) {
        // Enrollment Home
        composable(
            AdminAppScreen.EmployeeEnrollMent.Home.route
        ) { backStackEntry ->
            val parentEntry = navController.getParent(
                backStackEntry, route = AdminAppScreen.EmployeeEnrollMent.route
            )
            EnrollEmployeeScreen(
                viewModel = hiltViewModel(parentEntry),
                navController = navController
            )
        }
    }
}

@ExperimentalAnimationApi
@ExperimentalFoundationApi
fun NavGraphBuilder.empFilterByClassNav(navController: NavController) {
    // Navigating to EmployeeFilterByClass.route opens its Home destination, the only screen this
    // graph declares.
    navigation(
        startDestination = AdminAppScreen.EmployeeFilterByClass.Home.route,
        route = AdminAppScreen.EmployeeFilterByClass.route
    ) {
        // Filter by class Home
        composable(
            AdminAppScreen.EmployeeFilterByClass.Home.route
        ) { backStackEntry ->
            val parentEntry = navController.getParent(
                backStackEntry, route = AdminAppScreen.EmployeeFilterByClass.route
            )
            // FilterByClassSection gets a ViewModel whose type is inferred from its parameter; it
            // is stored under the EmployeeFilterByClass graph entry and cleared when that graph is
            // popped.
            FilterByClassSection(
                viewModel = hiltViewModel(parentEntry),
                navController = navController
            )
        }
    }
}
