/*
 * Launches AuthActivity through AppDriver under Robolectric and checks where it leads: the user id
 * screen with no session, the admin home with a stored admin session.
 */
package com.belnolia.smsapp

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.ui.main.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Lazy, so the driver is built inside the test, after the compose rule has started.
     */
    private val app by lazy { AppDriver(compose) }

    @After
    fun tearDown() = app.close()

    @Test
    fun withNoSessionTheLauncherShowsTheUserIdScreen() {
        app.launch(AuthActivity::class.java)
        assertTrue(app.screenText().toString(), app.waitFor("Start your session"))
    }

    @Test
    fun onAStoredAdminSessionTheLauncherOpensTheAdminHome() {
        app.storeSession("admin1", "admin123")
        app.launch(AuthActivity::class.java)
        // Gives the launcher time to move on to the next activity before app.activity is read.
        app.runFor(5_000)
        assertEquals(com.belnolia.smsapp.ui.main.adminhome.HomeActivity::class.java, app.activity.javaClass)
    }
}
