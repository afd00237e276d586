/*
 * Shows the app's permission list as a themed, scrolling column. Each row comes from
 * PermissionHelper.getPermissionsList for the current context. A row's callback passes that
 * entry's perm field and the same context to PermissionHelper.requestPermissions.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.apppermission

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.common.PermissionHelper
import com.belnolia.smsapp.ui.common.settings.apppermissions.AppPermissionCommonItem
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun appPermissionScreen(navController: NavController){
    // Read once and shared by both building the list and making the requests.
    val context = LocalContext.current
    AppTheme {
        // One row per permission group; a tap on its grant state asks Android for it.
        LazyColumn {
            items(PermissionHelper.getPermissionsList(context)) { perm ->
                AppPermissionCommonItem(perm) { PermissionHelper.requestPermissions(perm.perm, context) }
            }
        }
    }
}
