/*
 * Shows the employee home screen by setting Compose content that puts the employee home navigation
 * host inside the app theme.
 */
package com.belnolia.smsapp.ui.main.employeehome

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.belnolia.smsapp.ui.main.employeehome.nav.EmployeeHomeNavHost
import com.belnolia.smsapp.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent makes this composition the activity's content view.
        setContent {
            AppTheme {
                EmployeeHomeNavHost()
            }
        }
    }
}
