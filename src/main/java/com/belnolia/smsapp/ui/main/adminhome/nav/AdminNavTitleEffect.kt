package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * Keeps the top bar title in step with navigation: every new back stack entry sets the title of
 * the graph that holds it (see getTitle). Suspends for as long as the caller's effect runs.
 */
suspend fun AdminNavTitleEffect(navController: NavController, title: MutableState<Int>) {
    navController.currentBackStackEntryFlow.collect { entry ->
        title.value = entry.getTitle()
    }
}
