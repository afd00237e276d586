package com.belnolia.smsapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.network.SMSHttpClient
import com.belnolia.smsapp.data.repo.auth.LoginImpl
import com.belnolia.smsapp.ui.main.AuthActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import stubs.server.SchoolApiStub
import java.io.File
import java.io.FileOutputStream

/**
 * Drives the app under Robolectric as a user would, against the stub API server: starts the
 * activities the app asks for (Robolectric records startActivity instead of running it), taps,
 * types, scrolls, goes back and waits, and reports what the screen shows.
 */
class AppDriver(private val compose: ComposeTestRule) : AutoCloseable {
    val server: SchoolApiStub = SchoolApiStub().start()
    val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * The activities started and not finished, the one shown last. Those beneath it are paused and
     * stopped, as Android keeps them, so Compose's test rule finds only the one shown.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()

    init {
        System.setProperty("smsapp.api.url", server.baseUrl)
        if (System.getProperty("smsapp.otp.key") == null) System.setProperty("smsapp.otp.key", "local-otp-key-24-chars!!")
        // The app's DataStore is one per process and outlives a test: start with no session.
        runBlocking { UserPreferences(context).clear() }
    }

    /**
     * Sends Compose's snapshot apply notifications after writes outside composition, as Compose's
     * global snapshot manager does on a device. That manager starts once a JVM, on the main
     * dispatcher of the first test, and can stall in a later test: state written outside
     * composition then stays pending and Compose never gets idle.
     */
    private val snapshotApplier = Snapshot.registerGlobalWriteObserver {
        Handler(Looper.getMainLooper()).post { Snapshot.sendApplyNotifications() }
    }

    val activity: Activity get() = stack.last().get()

    fun launch(cls: Class<out Activity> = AuthActivity::class.java) = launch(Intent(context, cls))

    /** Opens [intent]'s activity as the only one: those shown before are closed, as for a new task. */
    fun launch(intent: Intent) {
        closeAll()
        show(intent)
    }

    /** Opens [intent]'s activity over the one shown, which is paused and stopped beneath it. */
    private fun show(intent: Intent) {
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        stack += Robolectric.buildActivity(cls, intent).setup()
        idle()
    }

    private fun closeAll() {
        for (c in stack.asReversed()) if (!c.get().isDestroyed) c.pause().stop().destroy()
        stack.clear()
    }

    /**
     * Signs [userId] in through the app's own Login repository and stores the session as sign-in
     * does (the seeded school has one branch, session and shift).
     */
    fun storeSession(userId: String, password: String) = runBlocking {
        val prefs = UserPreferences(context)
        val login = LoginImpl(SMSHttpClient().getHttpClient(prefs, context))
        val token = (login.login(userId, password, "CRED") as Resource.Success).result
        prefs.saveAuthResponse(token.token, token.refreshToken, token.role)
        val branch = (login.UserMetaData(userId) as Resource.Success).result.branchdetails.single()
        val session = branch.sessiondetails.single()
        val shift = branch.shiftdetails.single()
        val tenant = (login.TenantTokenGet(branch.webappid, session.webappid, shift.webappid) as Resource.Success).result
        prefs.saveTenantDetailsV3(tenant.details, branch.name, userId, shift.shifttypename, session.sessionname, userId)
    }

    /** Signs [userId] in (see [storeSession]) and opens the home of that user's role. */
    fun openHome(userId: String, password: String) {
        storeSession(userId, password)
        val role = runBlocking { UserPreferences(context).role.first() }
        launch(HOMES.getValue(role!!.uppercase()))
        runFor(1_000)
    }

    /** Runs the app for [millis] of real time: network answers arrive and activities start. */
    fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            idle()
            Thread.sleep(25)
        } while (System.currentTimeMillis() < end)
        idle()
    }

    /**
     * Moves the main thread's clock on by [millis], so its timers (a view model's delay) fire as
     * they would after that long; [runFor] runs real time for the network but leaves that clock.
     */
    fun advanceClock(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
        runFor(200)
    }

    /** Waits (up to [millis]) until [text] shows on the screen. */
    fun waitFor(text: String, millis: Long = 15_000): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            idle()
            if (nodes(hasText(text, substring = true, ignoreCase = true)).isNotEmpty()) return true
            Thread.sleep(25)
        }
        return false
    }

    /** The OTP the server last generated for [userId], once the app's request has reached it (10 s at most). */
    fun otpOf(userId: String): String? {
        val end = System.currentTimeMillis() + 10_000
        while (server.lastOtp(userId) == null && System.currentTimeMillis() < end) runFor(50)
        return server.lastOtp(userId)
    }

    /** Runs the app (up to [millis]) until an activity of [cls] is the one shown. */
    fun waitForActivity(cls: Class<out Activity>, millis: Long = 15_000): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (cls.isInstance(activity) && !activity.isFinishing) return true
            runFor(100)
        }
        return cls.isInstance(activity)
    }

    /** Lets the app run (up to [millis]) until [text] shows as a text or a description: what a tap or a typing goes for may still be loading. */
    private fun awaitShown(text: String, millis: Long = 10_000) {
        val target = hasText(text, substring = true, ignoreCase = true) or hasContentDescription(text, substring = true, ignoreCase = true)
        val end = System.currentTimeMillis() + millis
        while (nodes(target).isEmpty() && System.currentTimeMillis() < end) {
            runFor(50)
        }
    }

    fun tap(text: String) {
        awaitShown(text)
        val node = pick(hasText(text, ignoreCase = true))
            ?: pick(hasText(text, substring = true, ignoreCase = true))
            ?: pick(hasContentDescription(text, substring = true, ignoreCase = true))
            ?: error("Nothing to tap shows \"$text\"")
        compose.onAllNodes(node.matcher, useUnmergedTree = node.unmerged)[node.index].performClick()
        idle()
    }

    /** Taps the last node that shows exactly [text]: a menu or dialog opened over the screen comes last. */
    fun choose(text: String) {
        awaitShown(text)
        val all = compose.onAllNodes(hasText(text), useUnmergedTree = true)
        val n = all.fetchSemanticsNodes().size
        check(n > 0) { "Nothing shows \"$text\"" }
        all[n - 1].performClick()
        idle()
    }

    /**
     * Taps the [index]th icon button (a tappable node without text) of the smallest part of the
     * screen that holds both [text] and such a button: the icons of a field with that label, or of a
     * list card that shows that text.
     */
    fun tapIconBy(text: String, index: Int = 0) {
        awaitShown(text)
        val start = compose.onAllNodes(hasText(text, substring = true, ignoreCase = true), useUnmergedTree = true)
            .fetchSemanticsNodes().firstOrNull() ?: error("Nothing shows \"$text\"")
        fun isIcon(n: SemanticsNode) = n.config.contains(SemanticsActions.OnClick) &&
            n.config.getOrNull(SemanticsProperties.Text) == null && n.config.getOrNull(SemanticsProperties.EditableText) == null
        fun icons(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { (if (isIcon(it)) listOf(it) else emptyList()) + icons(it) }
        var node: SemanticsNode? = start
        while (node != null) {
            val found = icons(node)
            if (found.isNotEmpty()) {
                val id = found.getOrElse(index) { error("Only ${found.size} icons by \"$text\"") }.id
                compose.onNode(SemanticsMatcher("node $id") { it.id == id }, useUnmergedTree = true).performClick()
                idle()
                return
            }
            node = node.parent
        }
        error("No icon by \"$text\"")
    }

    /** Opens the date picker of the field labelled [label] and sets [date] in it, as a user would. */
    fun pickDate(label: String, date: java.time.LocalDate) {
        tapIconBy(label)
        pickDate(date)
    }

    /**
     * Taps the floating action button: the bottom-right-most tappable node without text that has a
     * floating button's size (56 dp square). A list behind it can hold other buttons nearer the corner.
     */
    fun tapFab() {
        val size = 56 * context.resources.displayMetrics.density
        val fab = compose.onAllNodes(hasClickAction() and
            SemanticsMatcher("no text") { it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }).fetchSemanticsNodes()
            .filter { kotlin.math.abs(it.size.width - size) < 3 && kotlin.math.abs(it.size.height - size) < 3 }
            .maxByOrNull { it.boundsInRoot.right + it.boundsInRoot.bottom } ?: error("No floating button on the screen")
        compose.onNode(SemanticsMatcher("node ${fab.id}") { it.id == fab.id }).performClick()
        idle()
    }

    /** Scrolls to [anchor] and taps the first node that shows exactly [text] below it (e.g. the button of that list item). */
    fun tapBelow(anchor: String, text: String) {
        scrollTo(anchor)
        val top = nodes(hasText(anchor, substring = true, ignoreCase = true)).first().boundsInRoot.top
        val below = nodes(hasText(text)).filter { it.boundsInRoot.top > top }.minByOrNull { it.boundsInRoot.top }
            ?: error("Nothing shows \"$text\" below \"$anchor\"")
        val node = compose.onNode(SemanticsMatcher("node ${below.id}") { it.id == below.id })
        node.performScrollTo()
        node.performClick()
        idle()
    }

    /** Ticks (or unticks) the checkbox nearest to the text [text] (a checkbox whose label stands beside it). */
    fun tick(text: String) = tapNearest(text, isToggleable())

    /** Taps the icon nearest to the text [text]: a clickable element that shows no text (a menu's dots beside a label). */
    fun tapIconNearest(text: String) =
        tapNearest(text, hasClickAction() and !isToggleable() and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))

    /**
     * Taps [text], runs the app for [millis] and gives back the intents it started meanwhile for
     * other apps (a WhatsApp link, a PDF viewer chooser): no activity of this app takes them, so
     * [runFor] would drop them. Activities of this app are started as usual.
     */
    fun tapForIntents(text: String, millis: Long = 2_000): List<Intent> {
        val node = pick(hasText(text, ignoreCase = true)) ?: pick(hasText(text, substring = true, ignoreCase = true))
            ?: error("Nothing to tap shows \"$text\"")
        compose.onAllNodes(node.matcher, useUnmergedTree = node.unmerged)[node.index].performClick()
        val caught = ArrayList<Intent>()
        val end = System.currentTimeMillis() + millis
        do {
            val started = generateSequence { shadowOf(context).nextStartedActivity }.toList()
            caught += started.filter { it.component == null }
            started.lastOrNull { it.component != null }?.let { start(it) }
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            Thread.sleep(25)
        } while (System.currentTimeMillis() < end)
        caught += generateSequence { shadowOf(context).nextStartedActivity }.filter { it.component == null }
        idle()
        return caught
    }

    /**
     * Lets the app save files to the Downloads folder and offer them through its FileProvider, as on
     * a device: grants the storage permissions and makes the folder, which Robolectric keeps outside
     * the external storage that the provider's paths name; and drops the paths the provider kept from
     * an earlier test.
     */
    fun allowDownloads() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The text of the PDF file that a viewer [chooser] (from [tapForIntents]) offers, as saved in Downloads. */
    fun pdfText(chooser: Intent): String {
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: error("Not a chooser: $chooser")
        check(view.type == "application/pdf") { "Not a PDF: $view" }
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), view.data!!.lastPathSegment!!)
        return file.readText(Charsets.ISO_8859_1).also { check(it.startsWith("%PDF")) { "Not a PDF file: $file" } }
    }

    /**
     * Taps [text], which opens the QR scanner for a result, and answers for the scanner as if it
     * read [contents]: the camera's activity is not started.
     */
    fun scan(text: String, contents: String) {
        val node = pick(hasText(text, ignoreCase = true)) ?: pick(hasText(text, substring = true, ignoreCase = true))
            ?: error("Nothing to tap shows \"$text\"")
        // The button's click action itself, so that the scanner's start is caught here before the
        // driver would start its activity.
        compose.onAllNodes(node.matcher, useUnmergedTree = node.unmerged)[node.index].performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("\"$text\" opened no scanner")
        while (shadowOf(context).nextStartedActivity != null) Unit
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", contents))
        idle()
    }

    private fun tapNearest(text: String, kind: SemanticsMatcher) {
        awaitShown(text)
        val label = nodes(hasText(text, ignoreCase = true)).firstOrNull()
            ?: nodes(hasText(text, substring = true, ignoreCase = true)).firstOrNull()
            ?: error("Nothing shows \"$text\"")
        val at = label.boundsInRoot.center
        fun windowOf(n: SemanticsNode) = generateSequence(n) { it.parent }.last().id
        val all = compose.onAllNodes(kind)
        val nearest = all.fetchSemanticsNodes().withIndex().filter { (_, n) -> windowOf(n) == windowOf(label) }
            .minByOrNull { (_, n) -> (n.boundsInRoot.center - at).getDistance() }
            ?: error("Nothing to tap beside \"$text\"")
        all[nearest.index].performClick()
        idle()
    }

    /**
     * Taps the clickable element on the row of [text] that lies nearest to its right (or its left
     * when [left]), or the [index]-th nearest: an icon without a label, such as a card's menu or the
     * top bar's drawer button.
     */
    fun tapIconBeside(text: String, left: Boolean = false, index: Int = 0) {
        awaitShown(text)
        val labels = compose.onAllNodes(hasText(text, ignoreCase = true), useUnmergedTree = true).fetchSemanticsNodes()
            .ifEmpty { compose.onAllNodes(hasText(text, substring = true, ignoreCase = true), useUnmergedTree = true).fetchSemanticsNodes() }
        val at = labels.firstOrNull()?.boundsInRoot ?: error("Nothing shows \"$text\"")
        val all = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val nodes = all.fetchSemanticsNodes()
        val i = nodes.indices.filter {
            val b = nodes[it].boundsInRoot
            b.top <= at.center.y && at.center.y <= b.bottom && if (left) b.right <= at.left + 1 else b.left >= at.right - 1
        }.sortedBy { if (left) at.left - nodes[it].boundsInRoot.right else nodes[it].boundsInRoot.left - at.right }
            .getOrNull(index) ?: error("No icon ${index + 1} beside \"$text\"")
        all[i].performClick()
        idle()
    }

    /** Taps the [occurrence]-th (from 0, top of the tree first) element that shows exactly [text]. */
    fun tap(text: String, occurrence: Int) {
        compose.onAllNodes(hasText(text, ignoreCase = true))[occurrence].performClick()
        idle()
    }

    /**
     * Taps what shows exactly [text] on the screen now (not in a part scrolled or slid out of
     * view), a clickable one first: e.g. a bottom-bar item whose text also heads a card.
     */
    fun tapShown(text: String) {
        awaitShown(text)
        val all = compose.onAllNodes(hasText(text, ignoreCase = true))
        val shown = all.fetchSemanticsNodes().withIndex().filter { (_, n) -> n.boundsInRoot.width > 0 && n.boundsInRoot.height > 0 }
        val pick = shown.firstOrNull { (_, n) -> SemanticsActions.OnClick in n.config } ?: shown.firstOrNull()
            ?: error("Nothing on the screen shows \"$text\"")
        all[pick.index].performClick()
        idle()
    }

    /**
     * Taps the clickable element nearest to the text [text], other than the text itself, one in
     * the same row first (an icon or card whose label stands beside it rather than inside it).
     */
    fun tapNear(text: String) {
        awaitShown(text)
        val label = nodes(hasText(text, ignoreCase = true)).firstOrNull()
            ?: nodes(hasText(text, substring = true, ignoreCase = true)).firstOrNull()
            ?: error("Nothing shows \"$text\"")
        val at = label.boundsInRoot.center
        val clickables = compose.onAllNodes(hasClickAction())
        val shown = clickables.fetchSemanticsNodes().withIndex()
            .filter { (_, n) -> n.boundsInRoot.width > 0 && n.boundsInRoot.height > 0 && !n.boundsInRoot.contains(at) }
        val inRow = shown.filter { (_, n) -> at.y in n.boundsInRoot.top..n.boundsInRoot.bottom }
        val nearest = inRow.ifEmpty { shown }.minByOrNull { (_, n) -> (n.boundsInRoot.center - at).getDistance() }
            ?: error("Nothing to tap near \"$text\"")
        clickables[nearest.index].performClick()
        idle()
    }

    fun type(label: String, value: String) {
        awaitShown(label)
        val field = hasSetTextAction() and (hasText(label, substring = true, ignoreCase = true) or
            hasContentDescription(label, substring = true, ignoreCase = true))
        val all = compose.onAllNodes(field)
        check(all.fetchSemanticsNodes().isNotEmpty()) { "No text field is labelled \"$label\"" }
        all[0].performTextClearance()
        all[0].performTextInput(value)
        idle()
    }

    /** Presses the keyboard's action key (search, done, ...) in the text field labelled [label] ("" = the first field). */
    fun pressImeAction(label: String = "") {
        val field = hasSetTextAction() and (hasText(label, substring = true, ignoreCase = true) or
            hasContentDescription(label, substring = true, ignoreCase = true))
        compose.onAllNodes(field)[0].performImeAction()
        idle()
    }

    /** Sets [date] in the date picker dialog that shows and confirms it. */
    fun pickDate(date: java.time.LocalDate) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as? android.app.DatePickerDialog
            ?: error("No date picker shows")
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Types into the [index]-th text field on the screen (for fields with no label of their own). */
    fun typeAt(index: Int, value: String) {
        val all = compose.onAllNodes(hasSetTextAction())
        check(all.fetchSemanticsNodes().size > index) { "There is no text field number $index" }
        all[index].performTextClearance()
        all[index].performTextInput(value)
        idle()
    }

    /**
     * Taps the button inside the [index]-th text field on the screen that has no label of its own,
     * such as a read-only drop-down's arrow or a date field's edit button.
     */
    fun tapFieldIcon(index: Int = 0) {
        val field = SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(field), useUnmergedTree = true)[index].performClick()
        idle()
    }

    /** Opens a home's side menu: taps the top bar's navigation icon (the top-left button, which has no text). */
    fun openMenu() {
        val buttons = compose.onAllNodes(hasClickAction())
        val nodes = buttons.fetchSemanticsNodes()
        // Bounds are clipped to the window: a closed drawer's items have no width there.
        val i = nodes.indices.filter { nodes[it].boundsInRoot.width > 0f && nodes[it].boundsInRoot.height > 0f }
            .minByOrNull { nodes[it].boundsInRoot.top + nodes[it].boundsInRoot.left } ?: error("No menu button")
        buttons[i].performClick()
        idle()
    }

    fun scrollTo(text: String) {
        val target = hasText(text, substring = true, ignoreCase = true)
        val scrollables = compose.onAllNodes(hasScrollAction())
        for (i in scrollables.fetchSemanticsNodes().indices) {
            try {
                scrollables[i].performScrollToNode(target)
                idle()
                return
            } catch (_: AssertionError) {
            }
        }
        error("No list scrolls to \"$text\"")
    }

    fun back() {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** The texts on the screen, top to bottom, as the semantics tree holds them. */
    fun screenText(): List<String> {
        val lines = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) lines += "[${it.text}]" }
            node.children.forEach(::walk)
        }
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        return lines.filter { it.isNotBlank() }
    }

    /** Draws the activity's window, and any dialog over it, into a PNG file; gives back the picture. */
    fun savePicture(file: File): Bitmap {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        for (view in otherWindows(root)) {
            canvas.save()
            canvas.translate(((root.width - view.width) / 2).toFloat(), ((root.height - view.height) / 2).toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }

    override fun close() {
        closeAll()
        // Runs what the teardown queued: Robolectric drops the main looper's queue between tests,
        // and a dropped Compose dispatch leaves later tests never idle.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        snapshotApplier.dispose()
        System.clearProperty("smsapp.api.url")
        // As at the start: the next test, with or without a driver, finds no session.
        runBlocking { UserPreferences(context).clear() }
    }

    private fun otherWindows(root: View): List<View> {
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<*>
        val activities = stack.map { it.get().window.decorView }
        return views.filterIsInstance<View>().filter { it !== root && it.isAttachedToWindow && it !in activities }
    }

    /**
     * Stops Compose's clock from running on its own while the driver waits for the app to be idle:
     * waiting then no longer depends on every animation ending, which a home reached through
     * sign-in sometimes never lets happen here. The clock moves [CLOCK_STEP_MS] each time the
     * driver idles instead, so animations and transitions still play out.
     */
    fun useManualClock() {
        compose.mainClock.autoAdvance = false
    }

    private fun idle() {
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!compose.mainClock.autoAdvance) compose.mainClock.advanceTimeBy(CLOCK_STEP_MS)
            compose.waitForIdle()
            followStartedActivity()
            dropFinished()
        }
    }

    /** Starts the last activity the app asked for, as Android would. */
    private fun followStartedActivity() {
        var next: Intent? = null
        while (true) next = shadowOf(context).nextStartedActivity ?: break
        next?.takeIf { it.component != null && it.component!!.className !in notStarted }?.let { start(it) }
    }

    /** Starts [intent]'s activity as Android would: as the only one when it clears the task, else over the one shown. */
    private fun start(intent: Intent) = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) launch(intent) else show(intent)

    /**
     * Closes the activities that finished and shows again the one beneath when the one shown
     * finished, as Android does; the last one left stays shown.
     */
    private fun dropFinished() {
        val shown = stack.last()
        for (c in stack.toList()) if (c.get().isFinishing && stack.size > 1) {
            if (!c.get().isDestroyed) c.pause().stop().destroy()
            stack.remove(c)
        }
        if (stack.last() !== shown) stack.last().restart().resume()
    }

    /**
     * Activities (class names) the driver leaves unstarted when the app asks for them, ones that
     * can't run here such as zxing's camera scan: a test answers them with [answerStartedActivity].
     */
    val notStarted = mutableSetOf<String>()

    /** Answers the activity the app last started for a result, as it would on finishing with [resultCode] and [data]. */
    fun answerStartedActivity(resultCode: Int, data: Intent?) {
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("The app started no activity for a result")
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
        idle()
    }

    companion object {
        /** How far [useManualClock]'s clock moves each time the driver idles. */
        const val CLOCK_STEP_MS = 100L

        /** The home activity of each role, as sign-in picks it. */
        val HOMES: Map<String, Class<out Activity>> = mapOf(
            "ADMIN" to com.belnolia.smsapp.ui.main.adminhome.HomeActivity::class.java,
            "TEACHER" to com.belnolia.smsapp.ui.main.employeehome.HomeActivity::class.java,
            "STUDENT" to com.belnolia.smsapp.ui.main.studenthome.HomeActivity::class.java,
            "QRSCANNER" to com.belnolia.smsapp.ui.main.qrattendencehome.HomeActivity::class.java,
        )
    }

    private class Found(val matcher: SemanticsMatcher, val unmerged: Boolean, val index: Int)

    private fun nodes(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes()

    private fun pick(matcher: SemanticsMatcher): Found? {
        for (unmerged in listOf(false, true)) {
            val found = compose.onAllNodes(matcher, useUnmergedTree = unmerged).fetchSemanticsNodes()
            if (found.isNotEmpty()) return Found(matcher, unmerged, 0)
        }
        return null
    }
}
