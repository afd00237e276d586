package com.belnolia.smsapp.ui.main.qrattendencehome

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.DeviceLocation
import com.belnolia.smsapp.ShadowLocationServices
import com.belnolia.smsapp.ShadowPlaceGeocoder
import com.belnolia.smsapp.data.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class, ShadowPlaceGeocoder::class], instrumentedPackages = ["com.google.android.gms.location"])
class KioskTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @Before
    fun signedOut() {
        runBlocking { UserPreferences(ApplicationProvider.getApplicationContext()).clear() }
        app.useManualClock()
    }

    @After
    fun tearDown() {
        app.close()
        runBlocking { UserPreferences(ApplicationProvider.getApplicationContext()).clear() }
    }

    @Test
    fun explore() {
        DeviceLocation.place(app.context, 12.925, 77.5938, "Green Valley Public School, Jayanagar")
        app.openHome("scanner1", "scanner123")
        app.runFor(2_000)
        println("SCREEN1 " + app.screenText())
        app.tap("I am here")
        app.runFor(3_000)
        println("SCREEN2 " + app.screenText())
        app.runFor(10_000)
        println("SCREEN3 " + app.screenText())
        compose.mainClock.advanceTimeBy(55_000)
        app.runFor(1_000)
        println("SCREEN4 " + app.screenText())
        app.runFor(5_000)
        println("SCREEN5 " + app.screenText())
        println("GUID " + runBlocking { UserPreferences(app.context).qrDeviceRegGUID.first() })
    }
}
