/*
 * Registers each admin settings section as a nested navigation graph holding one screen, which is
 * also that graph's start destination, so navigating to a section's graph route opens its screen
 * directly. Most sections find the graph's back-stack entry through getParent, using the graph
 * route, and ask Hilt for the section's view model from that entry. The view model then belongs to
 * the graph rather than to the screen's own entry. The Bluetooth and app permission sections pass
 * only the NavController to their screens.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.bluetooth.BluetoothConfigScreen
import com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel
import com.belnolia.smsapp.ui.main.adminhome.settings.admission.AdmissionSettingsScreen
import com.belnolia.smsapp.ui.main.adminhome.settings.admission.AdmissionSettingsViewModel
import com.belnolia.smsapp.ui.main.adminhome.settings.apppermission.appPermissionScreen
import com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo.CapacityInfoScreen
import com.belnolia.smsapp.ui.main.adminhome.settings.capacityinfo.CapacityViewModel
import com.belnolia.smsapp.ui.main.adminhome.settings.categorymaster.categoryMasterScreen
import com.belnolia.smsapp.ui.main.adminhome.settings.classsection.ClassCardList
import com.belnolia.smsapp.ui.main.adminhome.settings.classsection.ClassSectionViewModel
import com.belnolia.smsapp.ui.main.adminhome.settings.home.SettingsHome
import com.belnolia.smsapp.ui.main.adminhome.settings.religionmaster.religionMasterScreen
import com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo.SchoolInfoScreen
import com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo.SchoolinfoViewModel
import com.belnolia.smsapp.ui.main.adminhome.settings.whatsappcloudmsg.whatsAppSettingsScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * The outer route names the graph and the inner Home route names its screen, and the two must stay
 * different strings, because Navigation rejects a destination whose route equals its graph's
 * route.
 */
fun NavGraphBuilder.settingHomeNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.SettingsHome.Home.route,
        route = AdminAppScreen.SettingsHome.route
    ) {
        composable(route = AdminAppScreen.SettingsHome.Home.route) {
            // The view model is scoped to the enclosing nested graph's entry
            val parentEntry = navController.getParent(it, AdminAppScreen.SettingsHome.route)
            // With an explicit owner, hiltViewModel keeps the instance in that entry's
            // ViewModelStore. It survives recomposition and configuration changes while the graph
            // entry stays on the back stack, and is cleared once that entry is popped.
            val viewModel = hiltViewModel<SettingAdminViewModel>(parentEntry)
            SettingsHome( viewModel , navController)
        }
    }
}
/**
 * This graph has the same shape as the settings home graph: one composable that is both the only
 * child and the start destination.
 */
fun NavGraphBuilder.admissionConfigNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.AdmissionSetting.Home.route,
        route = AdminAppScreen.AdmissionSetting.route
    ) {
        composable(route = AdminAppScreen.AdmissionSetting.Home.route) {
            // The route given to getParent is the same one declared for this navigation block just
            // above, so a change to either route has to be made in both places.
            val parentEntry = navController.getParent(it, AdminAppScreen.AdmissionSetting.route)
            val viewModel = hiltViewModel<AdmissionSettingsViewModel>(parentEntry)

            AdmissionSettingsScreen(
                viewModel,navController
            )
        }
    }
}


fun NavGraphBuilder.classDetailsNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.ClassSettings.Home.route,
        route = AdminAppScreen.ClassSettings.route
    ) {
        composable(route = AdminAppScreen.ClassSettings.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.ClassSettings.route)
            // A ClassSectionViewModel is requested the same way, tied to the ClassSettings graph
            // entry rather than to the ClassCardList destination.
            val viewModel = hiltViewModel<ClassSectionViewModel>(parentEntry)

            ClassCardList(viewModel, navController)
        }
    }
}
fun NavGraphBuilder.capacityInfoNav(navController: NavController) {
    // Here the start destination is the Capacity route instead of a Home route, and the inner
    // composable must use that exact route for the graph to find its start screen.
    navigation(
        startDestination = AdminAppScreen.CapacityInfo.Capacity.route,
        route = AdminAppScreen.CapacityInfo.route
    ) {
        composable(route = AdminAppScreen.CapacityInfo.Capacity.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.CapacityInfo.route)
            val viewModel = hiltViewModel<CapacityViewModel>(parentEntry)

            CapacityInfoScreen(viewModel, navController)
        }
    }
}
fun NavGraphBuilder.schoolInfoNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.SchoolInfo.Home.route,
        route = AdminAppScreen.SchoolInfo.route
    ) {
        composable(route = AdminAppScreen.SchoolInfo.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.SchoolInfo.route)
            val viewModel = hiltViewModel<SchoolinfoViewModel>(parentEntry)

            SchoolInfoScreen(viewModel, navController)
        }
    }
}

fun NavGraphBuilder.printerAndBlueToothSettingNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.PrinterAndBluetoothSetting.Home.route,
        route = AdminAppScreen.PrinterAndBluetoothSetting.route
    ) {
        // No back-stack lookup or view model is made here; BluetoothConfigScreen receives only the
        // controller.
        composable(route = AdminAppScreen.PrinterAndBluetoothSetting.Home.route) {

            BluetoothConfigScreen(navController)
        }
    }
}

fun NavGraphBuilder.appPermissionSettingsNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.AppPermissionSetting.Home.route,
        route = AdminAppScreen.AppPermissionSetting.route
    ) {
        composable(route = AdminAppScreen.AppPermissionSetting.Home.route) {

            // As with the Bluetooth section, the permission screen gets no injected view model,
            // only the NavController.
            appPermissionScreen(navController)
        }
    }
}

fun NavGraphBuilder.religionMasterSettingsNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.AdminSettingReligionMaster.Home.route,
        route = AdminAppScreen.AdminSettingReligionMaster.route
    ) {
        composable(route = AdminAppScreen.AdminSettingReligionMaster.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.AdminSettingReligionMaster.route)
            // This is the same view model class as the settings home graph, but it is requested
            // from this graph's own parent entry.
            val viewModel = hiltViewModel<SettingAdminViewModel>(parentEntry)
            religionMasterScreen(viewModel, navController)
        }
    }
}

fun NavGraphBuilder.categoryMasterSettingsNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.AdminSettingCasteMaster.Home.route,
        route = AdminAppScreen.AdminSettingCasteMaster.route
    ) {
        // Routes from AdminSettingCasteMaster host categoryMasterScreen, so navigating to that
        // caste-master graph route opens the category master screen.
        composable(route = AdminAppScreen.AdminSettingCasteMaster.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.AdminSettingCasteMaster.route)
            val viewModel = hiltViewModel<SettingAdminViewModel>(parentEntry)
            categoryMasterScreen(viewModel, navController)
        }

    }
}

fun NavGraphBuilder.whatsAppCloudSettingsNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.WhatsAppCloudMsgSetting.Home.route,
        route = AdminAppScreen.WhatsAppCloudMsgSetting.route
    ) {
        composable(route = AdminAppScreen.WhatsAppCloudMsgSetting.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.WhatsAppCloudMsgSetting.route)
            // SettingAdminViewModel is requested once more, here from the WhatsAppCloudMsgSetting
            // graph entry, before being handed to the WhatsApp settings screen.
            val viewModel = hiltViewModel<SettingAdminViewModel>(parentEntry)
            whatsAppSettingsScreen(viewModel, navController)
        }
    }
}
