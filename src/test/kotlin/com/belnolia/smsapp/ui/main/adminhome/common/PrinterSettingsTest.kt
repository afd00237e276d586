/*
 * Drives the admin's Bluetooth printer settings in a Robolectric device with a fixed screen size,
 * using a manual clock. Tapping OFF must start the system's Bluetooth-enable request. The test
 * then grants the permissions, enables the shadow adapter, bonds one named device and answers the
 * request with RESULT_OK, after which the settings should list that device. openOverflowMenu finds
 * the top bar's menu button from the positions of the clickable nodes, since the button is found
 * by where it sits.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.belnolia.smsapp.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice

/**
 * Bluetooth printing, from the admin's printer settings: Bluetooth is switched on through the
 * system's prompt, the paired printer shows, and a test print reaches the printer stand-in, which
 * finds no printer to connect to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PrinterSettingsTest {
    /**
     * The qualifiers fix the screen at 411 by 891 dp, which sets the positions openOverflowMenu
     * relies on.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app by lazy { AppDriver(compose) }

    /**
     * Switches the driver to a manual clock before each test, before any screen is opened.
     */
    @Before
    fun manualClock() = app.useManualClock()

    @After
    fun tearDown() = app.close()

    @Test
    fun theAdminTurnsBluetoothOnAndTestPrintsOnThePairedPrinter() {
        app.openHome("admin1", "admin123")
        openOverflowMenu()
        app.tap("Printer Settings")
        assertTrue(app.screenText().toString(), app.waitFor("Not Paired"))
        app.tap("OFF")
        // The tap should start an activity for a result, and the intent it used is read without
        // starting anything.
        val request = shadowOf(app.activity).peekNextStartedActivityForResult()
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request?.intent?.action)

        // The user pairs a printer and accepts the prompt.
        shadowOf(app.context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        // All changes to Bluetooth state are made before the result is delivered, so the screen
        // sees them when it reacts to RESULT_OK.
        val adapter = (app.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val printer = ShadowBluetoothDevice.newInstance("00:11:22:33:AA:BB")
        shadowOf(printer).setName("PT-210 Printer")
        shadowOf(adapter).setBondedDevices(setOf(printer))
        // Delivers RESULT_OK to the pending enable request, as if the user had accepted it.
        app.answerStartedActivity(Activity.RESULT_OK, null)

        assertTrue(app.screenText().toString(), app.waitFor("PT-210 Printer"))
        app.tap("Test Print")
        // After a test print with no reachable printer, the settings title is still on screen.
        assertTrue("The dialog closed on a print with no printer", app.waitFor("Printer Settings"))
        app.tap("Close")
        // After Close, the printer's name must be gone within half a second.
        assertFalse(app.waitFor("PT-210 Printer", 500))
    }

    /** Opens the admin top bar's overflow menu, its right-most button. */
    private fun openOverflowMenu() {
        // Every clickable node on the screen, in the same order as the fetched list, so an index
        // from one selects the same node in the other.
        val buttons = compose.onAllNodes(hasClickAction())
        val nodes = buttons.fetchSemanticsNodes()
        // Keeps buttons whose top is within 100 px of the root and that have some width, then
        // takes the one furthest right. For buttons ending at 300 and 400, the one at 400 is
        // clicked. If none qualifies, the test fails.
        val i = nodes.indices.filter { nodes[it].boundsInRoot.top < 100f && nodes[it].boundsInRoot.width > 0f }
            .maxByOrNull { nodes[it].boundsInRoot.right } ?: error("No overflow menu")
        buttons[i].performClick()
        // Gives the menu 300 ms to open before an item in it is tapped.
        app.runFor(300)
    }
}
