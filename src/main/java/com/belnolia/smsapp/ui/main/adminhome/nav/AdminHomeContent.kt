/*
 * Assembles the admin shell: the top bar takes a content slot that renders AdminNavHost, and
 * AdminNavHost registers the dashboard plus each admin graph builder on one NavHost. The caller
 * owns title, openDialog, the drawer state and the scope. The menu and the dialog communicate only
 * through openDialog. The drawer opens through a coroutine launched on the caller's scope because
 * DrawerState.open suspends.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.AuthViewModel
import com.belnolia.smsapp.ui.main.adminhome.TopBar
import com.belnolia.smsapp.ui.main.adminhome.TopBarMenu
import com.belnolia.smsapp.ui.main.adminhome.common.PrinterSettingsDialog
import com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardScreenV1
import com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The admin home inside the drawer: the top and bottom bars around the nav host. The host's
 * navController is handed to TopBar, so the bars, the drawer and the title effect all follow the
 * one back stack the nav host runs on.
 */
@Composable
fun AdminHomeContent(
    title: MutableState<Int>,
    openDialog: MutableState<Boolean>,
    viewModel: AuthViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController
) {
    // title.value is read during composition, so any write to that state, such as the one
    // AdminNavTitleEffect makes on each navigation, recomposes the bar with the new title.
    TopBar(
        title = title.value,
        onButtonClicked = {
            scope.launch { drawerState.open() }
        },
        content = { AdminNavHost(it) },
        onMenuClick = { menu ->
            if (menu == TopBarMenu.PrinterSettings) openDialog.value = true
        },
        notificationCount = viewModel.unreadCount.value,
        onNotificationIconClick = {
            viewModel.resetUnreadCount()
            navController.navigate(AdminAppScreen.NotificationHome.NotificationHistory.route) {
                // The unread count is reset before navigating. launchSingleTop stops a second tap
                // on the bell from pushing a duplicate entry while history is already on top.
                launchSingleTop = true
            }
        },
        navController = navController
    )

    // Only the PrinterSettings menu item raises this flag and only the dialog's dismiss lowers it;
    // onMenuClick ignores every other menu item.
    if (openDialog.value) {
        PrinterSettingsDialog(onDismiss = { openDialog.value = false })
    }
}

/**
 * Registers the admin dashboard as the start destination and every admin graph. Each graph
 * builder scopes its view models to its own graph route.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun AdminNavHost(navController: NavHostController) {
    // Starts on the dashboard. Each builder call below adds its own routes or nested graph to this
    // one graph, and all of them are driven by the same controller.
    NavHost(
        navController = navController,
        startDestination = AdminAppScreen.AdminDashboard.route
    ) {
        composable(AdminAppScreen.AdminDashboard.route) {
            // With no owner argument, this view model is scoped to the dashboard's own back stack
            // entry, unlike the graph-scoped view models the nested builders create.
            val viewModel: DashboardViewModel = hiltViewModel()
            DashboardScreenV1(viewModel = viewModel, navController = navController)
        }
        GlobalSearchNav(navController)
        todayHighlightNav(navController)

        // Students
        studentHomeNav(navController)
        studentEnrollNav(navController)
        studentDetailNav(navController)
        studentIndInfo(navController)
        studentSearchNav(navController)
        studentAdminManageNav(navController)

        // Fee
        studentfeeProfileNav(navController)
        feeDetailNav(navController)
        feeCategoryNav(navController)
        feePreviewNav(navController)
        feeStructureNav(navController)
        feeReportNav(navController)

        // Employees and subjects
        empSubjectNav(navController)
        subjectNav(navController)
        employeeNav(navController)
        empManagementNav(navController)
        empEnrollNav(navController)
        empFilterByClassNav(navController)

        // Notifications and messages
        notificationHomeNav(navController)
        noticeSimpleNav(navController)
        audioNoticeNav(navController)
        smsTemplateNav(navController)
        sendSMSNav(navController)
        smsReportNav(navController)
        appMessageAdminNav(navController)

        // Academics
        calendarNav(navController)
        syllabusAdminNav(navController)
        timeTableAdminNav(navController)
        assignmentsAdminNav(navController)
        galleryAdminNav(navController)

        // Operations
        settingHomeNav(navController)
        admissionConfigNav(navController)
        classDetailsNav(navController)
        capacityInfoNav(navController)
        schoolInfoNav(navController)
        printerAndBlueToothSettingNav(navController)
        appPermissionSettingsNav(navController)
        religionMasterSettingsNav(navController)
        categoryMasterSettingsNav(navController)
        whatsAppCloudSettingsNav(navController)
        attendanceSettingsNav(navController)
        attendanceReportNav(navController)
        expenseNav(navController)
        leaveAdminNav(navController)
        transportNav(navController)
        reportHomeNav(navController)

        admincontactUsNav(navController)
        // passwordAdminNav adds a single destination rather than a nested graph, so its view model
        // lives only as long as that one entry.
        passwordAdminNav(navController)
    }
}
