package com.belnolia.smsapp.ui.main.employeehome.nav

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.main.AuthViewModel
import com.belnolia.smsapp.ui.main.drawer.EmployeeDrawer
import com.belnolia.smsapp.ui.main.employeehome.TopBar
import com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel
import com.belnolia.smsapp.ui.utils.startNewActivity

import kotlinx.coroutines.launch

/**
 * The teacher home: the drawer around TopBar and the nav host. The host's navController goes to
 * the drawer, the bar and the graph, so all three follow one back stack.
 */
@Composable
fun EmployeeHomeNavHost() {
    val context = LocalContext.current
    // The dashboard title shows until the first back stack entry arrives.
    val title = remember { mutableStateOf(EmployeeAppScreen.Dashboard.title) }
    val navController = rememberNavController()
    val authViewModel: AuthViewModel = hiltViewModel()
    // The drawer header reads the stored school, shift and session from this view model.
    val dashboardViewModel: EmployeeDashboardViewModel = hiltViewModel()
    // The constant key fetches the unread count once when the host enters composition.
    LaunchedEffect(key1 = "empnotification") {
        authViewModel.getNotificationCount()
    }

    Surface(color = MaterialTheme.colorScheme.background) {
        val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
        val scope = rememberCoroutineScope()

        ModalNavigationDrawer(
            drawerContent = {
                EmployeeDrawer(
                    navController = navController,
                    viewModel = dashboardViewModel,
                    onDestinationClicked = { route ->
                        // Closing runs in its own coroutine, so logout or navigation starts
                        // without waiting for the animation.
                        scope.launch { drawerState.close() }
                        if (route == EmployeeAppScreen.Logout.route) {
                            authViewModel.logout()
                            context.startNewActivity(AuthActivity::class.java)
                        } else {
                            navController.navigate(route) { launchSingleTop = true }
                        }
                    }
                )
            },
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen
        ) {
            TopBar(
                title = title.value,
                onButtonClicked = {
                    scope.launch { drawerState.open() }
                },
                content = { controller -> EmployeeNavGraph(controller) },
                notificationCount = authViewModel.unreadCount.value,
                onNotificationIconClick = {
                    authViewModel.resetUnreadCount()
                    navController.navigate(EmployeeAppScreen.Notice.NotificationList.route) {
                        launchSingleTop = true
                    }
                },
                navController = navController
            )
        }
    }

    // Keeps the bar title in step with the graph of the current destination (see getTitle).
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect { entry ->
            title.value = entry.getTitle()
        }
    }
}

/**
 * Registers every teacher route. Each feature sits in its own nested graph, whose route gives the
 * bar title; the dashboard is the start destination.
 */
@Composable
fun EmployeeNavGraph(navController: NavHostController) {
    NavHost(
        navController = navController,
        startDestination = EmployeeAppScreen.Dashboard.route
    ) {
        empDashboardNav(navController)
        myProfileNav(navController)
        AttendanceScanNav(navController)
        NotificationNav(navController)
        empAppMessageNav(navController)
        empAssignmentsNav(navController)
        empGalleryNav(navController)
        timeTableNav(navController)
        syllabusNav(navController)
        calendarNav(navController)
        leaveNav(navController)
        studentDetailNav(navController)
        studentIndInfo(navController)
        staffDirectoryNav(navController)
        passWordNav(navController)
        empcontactUsNav(navController)
    }
}
