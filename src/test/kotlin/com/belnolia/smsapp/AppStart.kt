package com.belnolia.smsapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.belnolia.smsapp.ui.main.AuthActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.client.android.Intents
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.CaptureActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.LocalDate

/**
 * The start command (see README): starts the stub API server and the app's launcher activity
 * under Robolectric, then plays the steps file named by -Dsteps. After each step it prints the
 * screen's text and writes a picture of it to target/screens/, with the text of a QR code that shows
 * in it. With no steps file it shows the first screens and stops. The device stands at the school
 * with GPS on (the location stand-ins of DeviceLocation), until a step moves it.
 *
 * A steps file holds one step a line ('#' starts a comment):
 *   tap <text>               taps what shows that text (or has that description)
 *   tap <text> #<n>          taps the n-th thing (from 1, in the order printed) that shows that text
 *   type <label> = <value>   types into the text field with that label
 *   scroll <text>            scrolls a list until that text shows
 *   back                     presses back
 *   wait <seconds>           lets the app run for that long
 *   wait <text>              waits until that text shows (15 s at most)
 *   menu                     opens the side menu
 *   tick <text>              ticks the checkbox beside that text
 *   icon <text>              taps the icon in the text field with that label, or beside that text
 *                            (the nearest on its right in its row)
 *   icon <text> #<n>         taps the n-th of those icons (from 1)
 *   fab                      taps the floating add button
 *   date <label> = <date>    opens the date picker as icon does and picks that date (yyyy-mm-dd)
 *   enter <label>            presses the keyboard's action key in that field
 *   scan <text> = <contents> taps what shows that text and answers the camera with contents;
 *                            without "= <contents>", with the last QR code a screen showed
 *   otp <label> = <user id>  types the OTP that the server sent to that user
 *   location <lat>,<lon> <address>   moves the device there ("location off" turns GPS off)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowLocationServices::class, ShadowPlaceGeocoder::class], instrumentedPackages = ["com.google.android.gms.location"])
class AppStart {
    /** The text of the last QR code a screen showed: what the camera reads for a scan without contents. */
    private var lastQr: String? = null

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() }
            ?: listOf("wait 3")
        val pictures = File("target/screens").apply { deleteRecursively(); mkdirs() }
        AppDriver(compose).use { app ->
            println("School API stand-in at ${app.server.baseUrl}")
            DeviceLocation.place(app.context, 12.925, 77.5938, "Green Valley Public School, Jayanagar")
            app.notStarted += CaptureActivity::class.java.name // the camera: a scan step answers for it
            app.launch(AuthActivity::class.java)
            show(app, pictures, 0, "start")
            var n = 0
            // "\n" in a step stands for a line break in a screen's text.
            for (line in steps.map { it.trim().replace("\\n", "\n") }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                n++
                val (verb, arg) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
                val (name, value) = arg.substringBefore("=").trim() to arg.substringAfter("=", "").trim()
                // "<text> #<n>": the n-th of several (from 1), for tap and icon.
                val (target, nth) = Regex("(.*) #(\\d+)").matchEntire(arg)?.destructured?.let { (t, n) -> t to n.toInt() - 1 } ?: (arg to null)
                when (verb) {
                    "tap" -> if (nth != null) app.tap(target, nth) else app.tap(arg)
                    "type" -> app.type(name, value)
                    "scroll" -> app.scrollTo(arg)
                    "back" -> app.back()
                    "wait" -> arg.toDoubleOrNull()?.let { app.runFor((it * 1000).toLong()) }
                        ?: check(app.waitFor(arg)) { "\"$arg\" did not show" }
                    "menu" -> app.openMenu()
                    "tick" -> app.tick(arg)
                    "icon" -> tapIcon(app, target, nth ?: 0)
                    "fab" -> app.tapFab()
                    "date" -> {
                        tapIcon(app, name, 0)
                        app.pickDate(LocalDate.parse(value))
                    }
                    "enter" -> app.pressImeAction(arg)
                    "scan" -> {
                        app.tap(name)
                        val contents = value.ifEmpty { checkNotNull(lastQr) { "No QR code has shown yet" } }
                        app.answerStartedActivity(Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, contents))
                    }
                    "otp" -> app.type(name, checkNotNull(app.otpOf(value)) { "No OTP was sent to $value" })
                    "location" -> if (arg == "off") {
                        shadowOf(app.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                            .setProviderEnabled(LocationManager.GPS_PROVIDER, false)
                    } else {
                        val (lat, lon) = arg.substringBefore(" ").split(",").map { it.trim().toDouble() }
                        DeviceLocation.place(app.context, lat, lon, arg.substringAfter(" ", "").ifBlank { null })
                    }
                    else -> error("Unknown step: $line")
                }
                show(app, pictures, n, line)
            }
        }
    }

    private fun show(app: AppDriver, pictures: File, n: Int, step: String) {
        app.runFor(300)
        val file = File(pictures, "%02d-%s.png".format(n, step.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-').take(40)))
        val picture = app.savePicture(file)
        println("== step $n: $step  [${app.activity.javaClass.name.removePrefix("com.belnolia.smsapp.")}]  -> $file")
        app.screenText().forEach { println("   $it") }
        qrIn(picture)?.let { lastQr = it; println("   QR code: $it") }
    }

    /**
     * Taps the [n]-th (from 0) icon of the text field labelled [label] (a drop-down's arrow, a date
     * picker's button), or, where no field has that label, the [n]-th nearest on its right in its row.
     */
    private fun tapIcon(app: AppDriver, label: String, n: Int) {
        val field = SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText) and hasText(label, substring = true)
        val inField = compose.onAllNodes(hasClickAction() and hasAnyAncestor(field))
        if (inField.fetchSemanticsNodes().size > n) inField[n].performClick() else app.tapIconBeside(label, index = n)
        app.runFor(300)
    }

    /** Reads the QR code that [bitmap] shows, as a phone's camera would; null when it shows none. */
    private fun qrIn(bitmap: Bitmap): String? {
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        } catch (_: ReaderException) {
            null
        }
    }
}
