/*
 * Implements Downloader on Android's system services. downloadFile cleans the raw name with
 * getActualFileName, cuts it to its last path segment, and enqueues a DownloadManager request into
 * the public Downloads folder. It sets a MIME type only when one can be inferred from the
 * extension. getBitmapFromUrl loads the image with Coil, and any exception is passed to FcmLog,
 * whose result becomes the return value.
 */
package com.belnolia.smsapp.data.repo.filedownloader

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import coil.ImageLoader
import coil.request.ImageRequest
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.plugins.ResponseException
import java.util.Locale
import javax.inject.Inject

class DownloaderImpl @Inject constructor(
    private val context: Context,
    private val appLog: FcmLog
) : Downloader {
    private val downloadManager: DownloadManager =
        context.getSystemService(DownloadManager::class.java)!!


    /**
     * The cleaned name is used as both the notification title and the file name on disk. The
     * returned id comes from DownloadManager.enqueue and identifies this download in later
     * DownloadManager queries.
     */
    override fun downloadFile(url: String, rawFileName: String): Long {
        val actualFileName = lastPathSegment(getActualFileName(rawFileName))

        val request = DownloadManager.Request(Uri.parse(url))
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle(actualFileName)

        // With no known extension, the MIME lookup yields null and the request keeps no explicit
        // type.
        getMimeTypeFromFileName(actualFileName)?.let {
            request.setMimeType(it)
        }

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, actualFileName)
        return downloadManager.enqueue(request)
    }

    private fun getMimeTypeFromFileName(fileName: String): String? {
        return MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(fileName).lowercase(Locale.ROOT)
            )
    }

    /**
     * Both separators are stripped, so "dir/sub\\x.pdf" becomes "x.pdf".
     */
    private fun lastPathSegment(name: String): String {
        return name.substringAfterLast('/').substringAfterLast('\\')
    }

    // Names of the form "prefix$name$file.ext" become "name.ext".
    private fun getActualFileName(name: String): String {
        // Any other part count returns the name unchanged, and a third part without a dot is used
        // whole: "a$b$c" gives "b.c".
        val nameArr = name.split("$")
        return if (nameArr.size == 3) {
            "${nameArr[1]}.${nameArr[2].substringAfterLast('.')}"
        } else {
            name
        }
    }

    override suspend fun getBitmapFromUrl(bitmapURL: String, context: Context): Resource<Bitmap?> {
        // A new ImageLoader is built on every call rather than shared.
        val loader = ImageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(bitmapURL)
            .build()
        return try {
            val drawable = loader.execute(request).drawable
            // A null or non-bitmap drawable throws here, and the generic catch below handles it.
            val bitmap = (drawable as BitmapDrawable).bitmap
            Resource.Success(bitmap)
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }
}
