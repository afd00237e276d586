/*
 * Builds the student home screen as a modal navigation drawer around the main content. The drawer
 * and the content share one navigation controller, one AuthViewModel, the drawer state and a
 * coroutine scope. The title state is created here, handed to UserHomeContent, and rewritten by a
 * collector on the back stack flow whenever the destination changes. The notification count is
 * requested once, when the host enters composition.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.AuthViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import kotlinx.coroutines.flow.FlowCollector

@Composable
fun UserHomeNavHost() {
    val context = LocalContext.current
    // Holds a string resource id, which starts as the user home screen's title and is replaced
    // when the first back stack entry is collected.
    val title = remember { mutableStateOf(StudentAppScreen.UserHome.title) }
    val navController = rememberNavController()
    val authViewModel: AuthViewModel = hiltViewModel()
    // The constant key makes this run once each time the host enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 ="stdnotification") {
        authViewModel.getNotificationCount()
    }

    Surface(color = MaterialTheme.colorScheme.background) {

        val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
        val scope = rememberCoroutineScope()

        // Gestures are enabled only while the drawer is open, so a swipe can close it but opening
        // must come from code through drawerState.
        ModalNavigationDrawer(
            drawerContent = {
                UserHomeDrawerContent(
                    UserHomeDrawerAction(
                        scope,
                        authViewModel,
                        context,
                        navController,
                        drawerState
                    )
                )
            },
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen,
        ) {

            UserHomeContent(
                title = title,
                authViewModel = authViewModel,
                scope = scope,
                drawerState = drawerState,
                navController = navController
            )
        }

    }

    // Keeps the app bar title in sync with the current destination
    LaunchedEffect(navController) {
        // collect suspends while the effect is active, so it stops only when the host leaves
        // composition or the controller changes.
        navController.currentBackStackEntryFlow.collect(UserHomeTitleCollector(title))
    }

}

private class UserHomeTitleCollector(private val title: MutableState<Int>) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        // The title is the string resource of the destination's graph (see getTitle).
        title.value = value.getTitle()
    }
}

@Preview
@Composable
fun AppMainScreenPreviewLight() {
    AppTheme {
        UserHomeNavHost()

    }
}

@Preview
@Composable
fun AppMainScreenPreviewDark() {
    AppTheme {
        UserHomeNavHost()
    }

}
