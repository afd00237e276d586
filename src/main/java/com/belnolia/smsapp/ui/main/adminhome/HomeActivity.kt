/*
 * Starts the admin home screen: on creation, the activity sets its Compose content to the admin
 * navigation host inside the app theme.
 */
package com.belnolia.smsapp.ui.main.adminhome

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.belnolia.smsapp.ui.main.adminhome.nav.AdminHomeNavHost
import com.belnolia.smsapp.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects dependencies through the generated Hilt_HomeActivity base class.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContent so the activity and Hilt injection are ready.
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                AdminHomeNavHost()
            }
        }
    }
}
