package com.belnolia.smsapp.ui.main.adminhome.settings.apppermission

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun appPermissionScreen(navController: NavController){
    // Wraps the content in AppTheme so it picks up the app's styling.
    AppTheme {
    Text(text = "placeholder")
    }
}
