/*
 * Tests the settings hub and the screens it opens, each reached through openSetting. openSetting
 * signs in, opens Settings from the bottom bar and waits for "Device Settings" before scrolling to
 * the row. Most checks read a value as the text right after its label in screenText, so they
 * depend on the label and value being adjacent. The permission and printer tests change
 * Robolectric's shadow state for the app and Bluetooth. They then check what the screen asked
 * Android to do and how it reacts to Android's answer.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import com.belnolia.smsapp.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 54 to 62: the settings hub and the screens it opens (campus, admission, classes and seats,
 * religion and caste masters, WhatsApp, app permissions, transport, the receipt printer).
 */
@RunWith(RobolectricTestRunner::class)
class AdminSettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }
    @After fun tearDown() = app.close()

    /** Signs the admin in, opens Settings from the bottom bar and then the row titled [row]. */
    private fun openSetting(row: String) {
        app.openHome("admin1", "admin123")
        app.tap("Settings")
        assertTrue(app.waitFor("Device Settings"))
        app.scrollTo(row)
        app.tap(row)
        app.runFor(500)
    }

    /**
     * Waits up to five seconds for each text in turn. It fails on the first one missing and lists
     * the whole screen.
     */
    private fun assertShows(vararg texts: String) = texts.forEach {
        assertTrue("\"$it\" missing in ${app.screenText()}", app.waitFor(it, 5_000))
    }

    @Test fun settingsHubOpensTheCampusInformation() {
        openSetting("Campus Info")
        assertShows("Green Valley Public School", "Reg. No. KA-2005-0123  |  CBSE  |  English",
            "Classes Class 1 to Class 3  |  Co-education  |  Morning", "office@gvps.example", "Transport : true")
    }

    @Test fun admissionSettingsShowTheWindowApprovalAndNumbering() {
        openSetting("Admission")
        assertShows("ADMISSION SETTINGS", "2027-03-31", "Asha Verma", "Start With", "1001", "Standard form")
    }

    @Test fun classesShowTheirSectionsAndTheCapacityScreenFollowsThePickedClass() {
        openSetting("Class and Section")
        assertShows("Class 1", "A, B", "B - Capacity ( 30 )", "Class 2")

        app.back()
        app.scrollTo("Class Capacity")
        app.tap("Class Capacity")
        // The figures show 0 until the seats arrive.
        assertShows("Remaining Capacity", "58")
        var text = app.screenText()
        // The value is the text right after its label. The figures start at 0, so waiting for "58"
        // first lets the seats load.
        assertEquals(text.toString(), "58", text[text.indexOf("Remaining Capacity") + 1])
        // The ring's red part is the filled share of the seats: filled / (filled + remaining).
        val (filled, remaining) = listOf("Filled", "Remaining Capacity").map { text[text.indexOf(it) + 1].toInt() }
        // The ring must expose exactly filled / (filled + remaining) as its progress. For example,
        // 2 filled and 58 remaining gives 2 / 60 ≈ 0.033. The float must match exactly for the
        // node to be found.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(filled.toFloat() / (filled + remaining), 0f..1f))).assertExists()

        app.tap("Class 1")
        // Tapping the shown class opens its list, and Class 2 is picked from it.
        app.tap("Class 2")
        app.runFor(1_000)
        text = app.screenText()
        assertEquals(text.toString(), "30", text[text.indexOf("Total Capacity") + 1])
        assertEquals(text.toString(), "1", text[text.indexOf("Filled") + 1])
        // Class 2 has 30 seats with one filled, so 30 − 1 = 29 remain.
        assertEquals(text.toString(), "29", text[text.indexOf("Remaining Capacity") + 1])
        // The picked class stays shown, and a section of it can be picked.
        assertEquals(text.toString(), listOf("Class 2", "A"), text.subList(text.indexOf("Class") + 1, text.indexOf("Class") + 3))
        // Tapping the picked class opens its choices again. choose picks from the list that opens.
        app.tap("Class 2")
        app.choose("Class 1")
        app.tap("A")
        app.choose("B")
        text = app.screenText()
        assertEquals(text.toString(), listOf("Class 1", "B"), text.subList(text.indexOf("Class") + 1, text.indexOf("Class") + 3))
    }

    @Test fun religionAndCasteMastersListTheServersRecords() {
        openSetting("Religion Master")
        assertShows("Total : 5", "Hindu", "Christian", "Priority 3")
        app.back()
        app.scrollTo("Category Master")
        app.tap("Category Master")
        assertShows("Total : 4", "General", "OBC", "Reservation")
    }

    @Test fun whatsAppSettingsTakeTheAccountDetails() {
        openSetting("Whatsapp Business")
        assertShows("Whatsapp Configuration", "Demo User", "Recharge Now")
        // The fields are labelled by the texts above them, in order: Business Name, Number, Token.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Green Valley")
        // The entered text appears in screenText in brackets, as "[Green Valley]".
        assertTrue(app.screenText().toString(), app.screenText().contains("[Green Valley]"))
    }

    @Test fun appPermissionsShowEachGrantAndAskAndroidForAMissingOne() {
        // Only the camera is granted, so Bluetooth must read Denied and Camera Allowed.
        shadowOf(app.context).grantPermissions(Manifest.permission.CAMERA)
        openSetting("App Permissions")
        assertShows("Bluetooth Requirements", "Camera")
        val text = app.screenText()
        assertEquals(text.toString(), "Denied", text[text.indexOf("Bluetooth") + 1])
        assertEquals(text.toString(), "Allowed", text[text.indexOf("Camera") + 1])

        app.scrollTo("Microphone Requirements")
        app.tapIconBeside("Microphone")
        // Robolectric records the last runtime permission request. The microphone's icon must ask
        // for RECORD_AUDIO alone.
        val asked = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked?.requestedPermissions?.toList())
    }

    @Test fun transportShowsTheRoutesAndTheirVehicles() {
        openSetting("Transport Route")
        assertShows("Routes", "Jayanagar 4th Block", "Vehicles on Route (Route 1 - Jayanagar)",
            "1. Bus 1  ( Capacity - 40 )", "Vehicles on Route (Route 2 - Koramangala)")
        val text = app.screenText()
        // A count is drawn just before its label: 2 routes, and 1 vehicle on the first route.
        assertEquals(text.toString(), "2", text[text.indexOf("Routes") - 1])
        assertEquals(text.toString(), "1", text[text.indexOf("Vehicles") - 1])
    }

    @Test fun printerSetupAsksToTurnBluetoothOnThenShowsThePairedPrinter() {
        // Granted before the screen opens, so only Bluetooth being off is left to report.
        shadowOf(app.context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        openSetting("Printer")
        assertShows("Printer Configuration", "Bluetooth : Off", "Printer : Not Paired",
            "Turn on Bluetooth to connect the receipt printer.")

        app.tapIconBeside("Bluetooth")
        // The Bluetooth icon must start the system's enable request for a result.
        val asked = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked?.intent?.action)

        // Android turns Bluetooth on; the phone is paired with a receipt printer.
        val adapter = app.context.getSystemService(BluetoothManager::class.java)!!.adapter
        // Makes a remote device for the address and names it through its shadow, as a paired
        // receipt printer would be.
        val printer = adapter.getRemoteDevice("00:11:22:AA:BB:CC")
        shadowOf(printer).setName("RPP02N")
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setBondedDevices(setOf(printer))
        // Hands back RESULT_OK for the same intent, as Android would after the user agrees. The
        // screen must then read the adapter again and find the bonded printer.
        shadowOf(app.activity).receiveResult(asked!!.intent, Activity.RESULT_OK, null)
        assertShows("Bluetooth : On", "Printer : Paired", "Receipts are printed on RPP02N.", "Change Printer (RPP02N)")
    }
}
