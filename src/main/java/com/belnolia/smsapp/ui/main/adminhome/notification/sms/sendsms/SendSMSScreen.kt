/*
 * Screen entry point that forwards its view model and navigation controller to SendSMSMainEntry.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun SendSMSScreen(viewmodel: SendSMSViewModel, navController: NavController){
    SendSMSMainEntry(viewmodel, navController)
}
