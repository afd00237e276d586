package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.compose.runtime.Composable

/**
 * Invokes Greeting with the fixed argument "Android"; takes no input of its own.
 */
internal val dashboardScreenLambda5 :@Composable ()->Unit = {
    Greeting("Android")
}
