/*
 * Extension that navigates this controller to the route of the SMS report screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

fun NavController.navigateToSMSReport() {
    navigate(AdminAppScreen.SMSReport.Report.route)
}
