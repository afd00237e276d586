/*
 * Exercises DownloaderImpl against the stub server in two ways. downloadFile hands a request to
 * the Android DownloadManager and returns its id. Robolectric's shadow keeps that request, so the
 * test reads back its uri, title, mime type and destination rather than a downloaded file.
 * getBitmapFromUrl really fetches from the server and is run through bitmapFrom, which pumps the
 * main looper while it waits. The server is started for each test instance and stopped in
 * tearDown.
 */
package com.belnolia.smsapp.data.repo.filedownloader

import android.app.Application
import android.app.DownloadManager
import android.graphics.Bitmap
import android.os.Looper
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.test.core.app.ApplicationProvider
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.repo.applog.FcmLogImpl
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.SchoolApiStub

/** File download as far as Robolectric runs it: the request the app queues, and an image fetched from the server. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DownloaderImplTest {
    private val server = SchoolApiStub().start()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val downloader = DownloaderImpl(context, FcmLogImpl(UserPreferences(context)))

    @After
    fun tearDown() = server.stop()

    @Test
    fun anAttachmentIsQueuedUnderItsShownNameInDownloads() {
        // Robolectric's MimeTypeMap starts empty; it gets the pdf type that Android's own table has.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val url = "${server.baseUrl}/files/seed/holiday-list.pdf"
        // The asserts below expect the shown name to be taken from the text between the two $
        // signs, Holiday_list, plus the pdf extension, giving Holiday_list.pdf.
        val id = downloader.downloadFile(url, "uploads/NTC-1\$Holiday_list\$holiday-list.pdf")

        val manager = context.getSystemService(DownloadManager::class.java)
        // Two shadows are used: the manager's shadow finds the queued request by id, and the
        // request's shadow exposes its fields.
        val request = shadowOf(shadowOf(manager).getRequest(id))
        assertEquals(url, request.uri.toString())
        assertEquals("Holiday_list.pdf", request.title)
        assertEquals("application/pdf", request.mimeType)
        assertEquals("Holiday_list.pdf", request.destination.lastPathSegment)
        assertTrue(request.destination.path!!.contains(Environment.DIRECTORY_DOWNLOADS))
    }

    /** Runs the fetch off the main thread while the main looper runs, as the app's view model scope would. */
    private fun bitmapFrom(url: String): Resource<Bitmap?> {
        val call = GlobalScope.async(Dispatchers.IO) { downloader.getBitmapFromUrl(url, context) }
        // The loop gives up pumping after 15 seconds, but await below still blocks until the call
        // completes.
        val end = System.currentTimeMillis() + 15_000
        while (!call.isCompleted && System.currentTimeMillis() < end) {
            // Idling the main looper runs whatever the fetch has posted to the main thread, so the
            // IO call is not left waiting on it.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { call.await() }
    }

    @Test
    fun anImageIsFetchedAsABitmapAndAMissingOneFails() {
        val logo = bitmapFrom("${server.baseUrl}/files/seed/logo.png")
        assertTrue(logo.toString(), logo is Resource.Success && logo.result != null)

        // A path the stub does not serve must come back as Failure, not as a Success holding a
        // null bitmap.
        val missing = bitmapFrom("${server.baseUrl}/files/999/no-such-image.png")
        assertTrue(missing.toString(), missing is Resource.Failure)
    }
}
