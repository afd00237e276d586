/*
 * Launches the student home UI by placing the user home navigation host inside the app theme.
 */
package com.belnolia.smsapp.ui.main.studenthome

import android.os.Bundle
import androidx.activity.compose.setContent
import com.belnolia.smsapp.ui.main.studenthome.nav.UserHomeNavHost
import com.belnolia.smsapp.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Superclass setup has to finish before setContent attaches the Compose tree.
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                UserHomeNavHost()
            }
        }
    }
}
