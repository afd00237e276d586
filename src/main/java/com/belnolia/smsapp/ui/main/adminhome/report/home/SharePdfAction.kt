/*
 * Sends a file-scheme PDF to another app as a content Uri, with read permission granted to the
 * receiver.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import androidx.core.content.FileProvider
import androidx.core.net.toFile

// Shares the PDF file through the app's FileProvider.
class SharePdfAction(private val context: Context, private val uri: Uri) {

    fun share() {
        // Replaces the process-wide StrictMode VM policy with one that has no checks enabled.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        intent.setType("application/pdf")
        // setFlags replaces any flags already set.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // getUriForFile throws if the file lies outside the paths configured for this authority.
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(context, "com.belnolia.smsapp.fileprovider", uri.toFile())
        )
        context.startActivity(intent)
    }
}
