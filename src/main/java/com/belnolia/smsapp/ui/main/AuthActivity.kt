/*
 * Starts the auth screens by setting the Compose content to AuthNavHost, which gets a nav
 * controller remembered across recompositions.
 */
package com.belnolia.smsapp.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint

/**
 * Extending Hilt_AuthActivity directly means injection happens inside super.onCreate, before
 * setContent.
 */
@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            // Set up the main app navigation
            AuthNavHost(
                navController = navController
            )
        }
    }
}
