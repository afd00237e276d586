package com.belnolia.smsapp.ui.main.qrattendencehome

import android.content.Context
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.DeviceLocation
import com.belnolia.smsapp.ShadowLocationServices
import com.belnolia.smsapp.ShadowPlaceGeocoder
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 88, 89 and 90: the QR scanner signs in on a tablet at the school, registers it as the
 * attendance kiosk where it stands, then shows a QR code that changes every minute (the seeded
 * settings' nextqrin), and the passcode screen lets the admin's code through. The device's place
 * comes from the location stand-ins in DeviceLocation (GPS fix and geocoded address).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowLocationServices::class, ShadowPlaceGeocoder::class], instrumentedPackages = ["com.google.android.gms.location"])
class KioskTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @Before
    fun manualClock() = app.useManualClock()

    @After
    fun tearDown() = app.close()

    /** Registers the tablet at the school; the QR display then shows. */
    private fun registerAtSchool() {
        DeviceLocation.place(app.context, 12.925, 77.5938, "Green Valley Public School, Jayanagar")
        app.openHome("scanner1", "scanner123")
        assertTrue(app.screenText().toString(), app.waitFor("Green Valley Public School, Jayanagar"))
        app.tap("I am here")
        assertTrue(app.screenText().toString(), app.waitFor("Attendance System"))
    }

    /** The seconds the QR display's button counts down to the next code. */
    private fun secondsToNextQr(): Int {
        assertTrue(app.screenText().toString(), app.waitFor("NEXT IN"))
        val label = app.screenText().first { it.startsWith("NEXT IN") }
        val (minutes, seconds) = Regex("""(\d+):(\d+)""").find(label)!!.destructured
        return minutes.toInt() * 60 + seconds.toInt()
    }

    @Test
    fun theRegisteredKioskShowsAQrCodeThatChangesEveryMinute() {
        registerAtSchool()
        assertTrue(app.waitFor("Green Valley Public School\nAttendance System"))
        assertTrue(secondsToNextQr() > 40)
        compose.mainClock.advanceTimeBy(35_000)
        app.runFor(500)
        val later = secondsToNextQr()
        assertTrue("$later", later in 1..30)
        // At zero the display fetches the next code and counts down from a minute again.
        compose.mainClock.advanceTimeBy(later * 1_000L + 1_000)
        app.runFor(1_000)
        assertTrue(app.screenText().toString(), secondsToNextQr() > 40)
    }

    @Test
    fun withGpsOffTheKioskAsksForLocationAndRegistersOnceRefreshed() {
        DeviceLocation.place(app.context, 12.925, 77.5938, "Green Valley Public School, Jayanagar")
        val gps = shadowOf(app.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        app.openHome("scanner1", "scanner123")
        assertTrue(app.screenText().toString(), app.waitFor("Click to Allow belnoLia app to access your location"))
        assertFalse(app.waitFor("I am here", 500))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        app.tap("Refresh Location")
        assertTrue(app.screenText().toString(), app.waitFor("Green Valley Public School, Jayanagar"))
        app.tap("I am here")
        assertTrue(app.screenText().toString(), app.waitFor("Attendance System"))
    }

    @Test
    fun withoutAnAddressForThePlaceTheTabletIsNotRegistered() {
        DeviceLocation.place(app.context, 12.925, 77.5938, null)
        app.openHome("scanner1", "scanner123")
        assertTrue(app.waitFor("I am here"))
        app.tap("I am here")
        app.runFor(1_000)
        assertFalse(app.waitFor("Attendance System", 1_000))
    }

    @Test
    fun thePasscodeScreenLetsOnlyTheAdminsCodeThrough() {
        registerAtSchool()
        compose.onAllNodesWithText("Admin")[3].performClick()
        assertTrue(app.screenText().toString(), app.waitFor("Enter the verification code"))
        // A code that is not a number is not taken, and the screen stays.
        app.typeAt(0, "abcd")
        app.tap("Verify")
        app.runFor(500)
        assertTrue(app.screenText().toString(), app.waitFor("Enter the verification code"))
        app.typeAt(0, "1234")
        app.tap("Verify")
        assertTrue(app.screenText().toString(), app.waitFor("Wrong passcode"))
        assertTrue(app.waitFor("Enter the verification code"))
        app.typeAt(0, "4321")
        app.tap("Verify")
        app.runFor(1_000)
        assertTrue(app.screenText().toString(), app.waitFor("Attendance System"))
        assertFalse(app.screenText().toString(), app.waitFor("Enter the verification code", 500))
    }
}
