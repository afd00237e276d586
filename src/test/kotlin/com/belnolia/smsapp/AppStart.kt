package com.belnolia.smsapp

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.belnolia.smsapp.ui.main.AuthActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the stub API server and the app's launcher activity
 * under Robolectric, then plays the steps file named by -Dsteps. After each step it prints the
 * screen's text and writes a picture of it to target/screens/. With no steps file it shows the
 * first screens and stops.
 *
 * A steps file holds one step a line ('#' starts a comment):
 *   tap <text>               taps what shows that text (or has that description)
 *   type <label> = <value>   types into the text field with that label
 *   scroll <text>            scrolls a list until that text shows
 *   back                     presses back
 *   wait <seconds>           lets the app run for that long
 *   wait <text>              waits until that text shows (15 s at most)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() }
            ?: listOf("wait 3")
        val pictures = File("target/screens").apply { deleteRecursively(); mkdirs() }
        AppDriver(compose).use { app ->
            println("School API stand-in at ${app.server.baseUrl}")
            app.launch(AuthActivity::class.java)
            show(app, pictures, 0, "start")
            var n = 0
            for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                n++
                val (verb, arg) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
                when (verb) {
                    "tap" -> app.tap(arg)
                    "type" -> app.type(arg.substringBefore("=").trim(), arg.substringAfter("=").trim())
                    "scroll" -> app.scrollTo(arg)
                    "back" -> app.back()
                    "wait" -> arg.toDoubleOrNull()?.let { app.runFor((it * 1000).toLong()) }
                        ?: check(app.waitFor(arg)) { "\"$arg\" did not show" }
                    else -> error("Unknown step: $line")
                }
                show(app, pictures, n, line)
            }
        }
    }

    private fun show(app: AppDriver, pictures: File, n: Int, step: String) {
        app.runFor(300)
        val file = File(pictures, "%02d-%s.png".format(n, step.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-').take(40)))
        app.savePicture(file)
        println("== step $n: $step  [${app.activity.javaClass.name.removePrefix("com.belnolia.smsapp.")}]  -> $file")
        app.screenText().forEach { println("   $it") }
    }
}
