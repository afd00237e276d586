package com.belnolia.smsapp.ui.main.employeehome

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.belnolia.smsapp.AppDriver
import com.belnolia.smsapp.DeviceLocation
import com.belnolia.smsapp.ShadowLocationServices
import com.belnolia.smsapp.ShadowPlaceGeocoder
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.network.SMSHttpClient
import com.belnolia.smsapp.data.repo.applog.FcmLogImpl
import com.belnolia.smsapp.data.repo.attendance.AttendanceImpl
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowLocationServices::class, ShadowPlaceGeocoder::class],
    instrumentedPackages = ["com.google.android.gms.location"])
class AttendanceTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    @Before
    fun signedOut() {
        runBlocking { UserPreferences(ApplicationProvider.getApplicationContext()).clear() }
        app.useManualClock()
        app.notStarted += CaptureActivity::class.java.name
    }

    @After
    fun tearDown() {
        app.close()
        runBlocking { UserPreferences(ApplicationProvider.getApplicationContext()).clear() }
    }

    @Test
    fun explore() {
        DeviceLocation.place(app.context, 12.925, 77.5938, "Green Valley Public School, Jayanagar")
        app.openHome("teacher1", "teacher123")
        assertTrue(app.waitFor("Ravi Kumar"))
        app.tap("My\nAttendance")
        app.runFor(2_000)
        println("SCAN1 " + app.screenText())
        val repo = AttendanceImpl(SMSHttpClient().getHttpClient(UserPreferences(app.context), app.context), FcmLogImpl(UserPreferences(app.context)))
        val qr = runBlocking { (repo.generateAttendanceQR("DEV-REG-0001") as Resource.Success).result.qrtext!! }
        app.tap("Mark Out")
        app.answerStartedActivity(Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, qr))
        app.runFor(2_000)
        println("SCAN2 " + app.screenText())
        app.back()
        app.runFor(2_000)
        println("SCAN3 " + app.screenText())
        app.tap("View Attendance Report")
        app.runFor(2_000)
        println("REPORT " + app.screenText())
    }
}
