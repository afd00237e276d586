/*
 * Checks that the notification home and history screens read one view model held by the nav
 * graph's own back stack entry rather than by each screen's entry. heldBy looks into an entry's
 * store with a factory that always throws, so it returns only an instance that already exists and
 * never creates one. The test hosts the notification graph inside AuthActivity, lets it compose,
 * navigates to history, and then compares what each entry holds.
 */
package com.belnolia.smsapp.ui.utils

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.main.adminhome.nav.notificationHomeNav
import com.belnolia.smsapp.ui.main.adminhome.notification.home.NotificationHomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** getParent (issue 4): the screens of one nav graph share the view model of the graph's entry. */
@RunWith(RobolectricTestRunner::class)
class NavigationUtilsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @After
    fun tearDown() = app.close()

    /** The view model a store already holds for hiltViewModel's default key, or null; never makes one. */
    private fun heldBy(owner: ViewModelStoreOwner): NotificationHomeViewModel? = try {
        // The provider returns the stored instance for the default key and calls the factory only
        // when that key is empty; the factory then throws, which the catch turns into null.
        ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = throw IllegalStateException("none held")
        })[NotificationHomeViewModel::class.java]
    } catch (e: IllegalStateException) {
        null
    }

    @Test
    fun theNotificationHomeAndHistoryScreensShareTheGraphsViewModel() {
        app.useManualClock()
        // The activity only hosts the graph; setContent below replaces its own screen.
        app.launch(AuthActivity::class.java)
        lateinit var nav: NavHostController
        (app.activity as ComponentActivity).setContent {
            nav = rememberNavController()
            // The start destination is the graph's route, so the graph entry and the home screen's
            // entry are separate back stack entries.
            NavHost(nav, startDestination = AdminAppScreen.NotificationHome.route) { notificationHomeNav(nav) }
        }
        app.runFor(500)
        val graphEntry = nav.getBackStackEntry(AdminAppScreen.NotificationHome.route)
        // The !! fails the test unless composing the home screen has already put the view model in
        // the graph entry's store.
        val onHome = heldBy(graphEntry)!!
        // The home screen's own entry holds none, so the screen got its view model from the graph
        // entry.
        assertNull(heldBy(nav.currentBackStackEntry!!))

        nav.navigate(AdminAppScreen.NotificationHome.NotificationHistory.route)
        app.runFor(500)

        val history = nav.currentBackStackEntry!!
        assertEquals(AdminAppScreen.NotificationHome.NotificationHistory.route, history.destination.route)
        // The same instance is still held by the graph entry after navigating, so history did not
        // create a second one.
        assertSame(onHome, heldBy(graphEntry))
        // The history screen's own entry is empty too, so it reads the graph's instance as well.
        assertNull(heldBy(history))
    }
}
