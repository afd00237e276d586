/*
 * Registers the admin notification and SMS sections as nested navigation graphs, one
 * NavGraphBuilder extension per section. Each graph names a route and a start destination. Each
 * destination asks getParent for an entry using its graph's route, gets a Hilt ViewModel from that
 * entry, and then renders its screen with the shared NavController. Only the notification home
 * graph has two destinations; the other five graphs hold one screen each.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.notification.historylist.NotificationHistory
import com.belnolia.smsapp.ui.main.adminhome.notification.home.NotificationHome
import com.belnolia.smsapp.ui.main.adminhome.notification.home.NotificationHomeViewModel
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice.audioNoticeScreen
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice.simpleNoticeScreen
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.report.SMSReportScreen
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.report.SMSReportViewModel
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms.SendSMSScreen
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms.SendSMSViewModel
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplate
import com.belnolia.smsapp.ui.main.adminhome.notification.sms.smstemplate.SMSTemplateViewModel
import com.belnolia.smsapp.ui.utils.getParent

//notification home navigation
fun NavGraphBuilder.notificationHomeNav(navController: NavController) {
    // Navigating to the NotificationHome route opens Home first because it is the
    // startDestination.
    navigation(
        route = AdminAppScreen.NotificationHome.route,
        startDestination = AdminAppScreen.NotificationHome.Home.route
    ) {
        //HomeScreen
        composable(route = AdminAppScreen.NotificationHome.Home.route) {
            // The graph's route is passed here, not the screen's own route, so the lookup targets
            // the enclosing graph.
            val parentEntry = navController.getParent(it, AdminAppScreen.NotificationHome.route)
            // hiltViewModel(parentEntry) keeps the ViewModel in parentEntry's store rather than in
            // this composable's own back stack entry.
            val viewModel: NotificationHomeViewModel = hiltViewModel(parentEntry)

            NotificationHome(viewModel = viewModel, navController = navController)
        }

        composable(route = AdminAppScreen.NotificationHome.NotificationHistory.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.NotificationHome.route)
            // This uses the same owner lookup as the Home screen, so whenever getParent returns
            // the same entry, History and Home read and write one NotificationHomeViewModel
            // instance.
            val viewModel: NotificationHomeViewModel = hiltViewModel(parentEntry)

            // NotificationHistory gets the NavController so it can navigate away on its own.
            NotificationHistory(viewModel = viewModel, navController = navController)
        }

    }
}


//simple notice navigation
fun NavGraphBuilder.noticeSimpleNav(navController: NavController) {
    navigation(
        route = AdminAppScreen.SimpleNotice.route,
        startDestination = AdminAppScreen.SimpleNotice.Home.route
    ) {
        //HomeScreen
        composable(route = AdminAppScreen.SimpleNotice.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.SimpleNotice.route)
            // AdminNoticeViewModel is also requested by the audio graph, but that lookup passes
            // the AudioNotice route, so the two notice screens reach the ViewModel through
            // different entries.
            val viewModel: AdminNoticeViewModel = hiltViewModel(parentEntry)

            // pass both viewModel and navController:
            simpleNoticeScreen(
                viewModel = viewModel,
                navController = navController
            )
        }

    }
}

//Audio notice navigation
fun NavGraphBuilder.audioNoticeNav(navController: NavController) {
    navigation(
        route = AdminAppScreen.AudioNotice.route,
        startDestination = AdminAppScreen.AudioNotice.Home.route
    ) {
        //HomeScreen
        composable(route = AdminAppScreen.AudioNotice.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.AudioNotice.route)
            // This is the same ViewModel type as the simple notice screen, but the owner comes
            // from the AudioNotice graph route.
            val viewModel: AdminNoticeViewModel = hiltViewModel(parentEntry)

            // pass both viewModel and navController:
            audioNoticeScreen(
                viewModel = viewModel,
                navController = navController
            )
        }
    }
}

//SMS template navigation
fun NavGraphBuilder.smsTemplateNav(navController: NavController) {
    // The start destination here is Template rather than Home, so callers navigate by the graph
    // route and land on the template screen.
    navigation(
        route = AdminAppScreen.SMSTemplate.route,
        startDestination = AdminAppScreen.SMSTemplate.Template.route
    ) {

        //TemplateScreen
        composable(route = AdminAppScreen.SMSTemplate.Template.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.SMSTemplate.route)
            // Because the SMSTemplateViewModel lives in the graph-level owner, it can survive
            // while other destinations are added to this graph later.
            val viewModel: SMSTemplateViewModel = hiltViewModel(parentEntry)

            SMSTemplate(viewModel = viewModel, navController = navController)
        }

    }
}


//send sms navigation
fun NavGraphBuilder.sendSMSNav(navController: NavController) {
    navigation(
        route = AdminAppScreen.SendSMS.route,
        startDestination = AdminAppScreen.SendSMS.Home.route
    ) {
        //SendSMSScreen
        composable(route = AdminAppScreen.SendSMS.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.SendSMS.route)
            // SendSMSViewModel follows the same graph-scoped lookup pattern as the other sections.
            val viewModel: SendSMSViewModel = hiltViewModel(parentEntry)

            SendSMSScreen(viewmodel = viewModel, navController = navController)
        }

    }
}

//sms report navigation
fun NavGraphBuilder.smsReportNav(navController: NavController) {
    navigation(
        route = AdminAppScreen.SMSReport.route,
        startDestination = AdminAppScreen.SMSReport.Report.route
    ) {

        //ReportScreen
        composable(route = AdminAppScreen.SMSReport.Report.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.SMSReport.route)
            // SMSReportViewModel is fetched through the SMSReport graph route, keeping report
            // state tied to that graph's entry.
            val viewModel: SMSReportViewModel = hiltViewModel(parentEntry)

            SMSReportScreen(viewModel = viewModel, navController = navController)        }

    }
}
