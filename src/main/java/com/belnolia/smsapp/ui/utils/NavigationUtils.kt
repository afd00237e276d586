package com.belnolia.smsapp.ui.utils

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * The back-stack entry of the graph [route] that holds [entry]; screens of one graph pass it to
 * hiltViewModel(...) so that they share one view model.
 */
@Composable
fun NavController.getParent(entry: NavBackStackEntry, route: String): NavBackStackEntry =
    remember(entry) { getBackStackEntry(route) }

@Composable
@JvmName("getParentOf")
fun getParent(navController: NavController, entry: NavBackStackEntry, route: String): NavBackStackEntry =
    navController.getParent(entry, route)

/** Opens [cls] as a new task and clears the old one, so back does not return here. */
fun Context.startNewActivity(cls: Class<*>) {
    startActivity(Intent(this, cls).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    })
}

@JvmName("startNewActivityFrom")
fun startNewActivity(context: Context, cls: Class<*>) = context.startNewActivity(cls)

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("toastOn")
fun toast(context: Context, message: String) = context.toast(message)
