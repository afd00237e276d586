package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.AuthViewModel
import com.belnolia.smsapp.ui.main.studenthome.TopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The top bar, the bottom bar and the nav host all work on the host's navController, so the
 * drawer, the title effect and the bars follow one back stack.
 */
@Composable
fun UserHomeContent(
    title: MutableState<Int>,
    authViewModel: AuthViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController
) {
    TopBar(
        title = title.value,
        onButtonClicked = {
            scope.launch { drawerState.open() }
        },
        content = { controller ->
            UserHomeNavGraph(controller)
        },
        notificationCount = authViewModel.unreadCount.value,
        onNotificationIconClick = {
            authViewModel.resetUnreadCount()
            navController.navigate(StudentAppScreen.Notice.NotificationList.route) {
                launchSingleTop = true
            }
        },
        navController = navController
    )
}

/**
 * Registers every student route; each feature sits in its own nested graph, whose route gives the
 * screen title (see getTitle).
 */
@Composable
fun UserHomeNavGraph(navController: NavHostController) {
    NavHost(
        navController = navController,
        startDestination = StudentAppScreen.UserHome.route
    ) {
        userHomeNav(navController)
        feeNav(navController)
        assignmentNav(navController)
        appMessageNav(navController)
        noticeNav(navController)
        timeTableNav(navController)
        syllabusNav(navController)
        calendarNav(navController)
        leaveNav(navController)
        attendanceNav(navController)
        activityNav(navController)
        galleryNav(navController)
        knowurclassNav(navController)
        knowurteachersNav(navController)
        profileNav(navController)
        passWordNav(navController)
        contactUsNav(navController)
    }
}
