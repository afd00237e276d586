/*
 * Opens the file behind a file-scheme Uri read-only and publishes a PdfRenderer over it into a
 * produceState scope.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.ProduceStateScope
import androidx.core.net.toFile

class PdfViewerRendererLoader(
    private val uri: Uri,
    private val scope: ProduceStateScope<PdfRenderer?>
) {
    suspend operator fun invoke() {
        // toFile throws for any Uri whose scheme is not file.
        val fileDescriptor =
            ParcelFileDescriptor.open(uri.toFile(), ParcelFileDescriptor.MODE_READ_ONLY)
        scope.value = try {
            PdfRenderer(fileDescriptor)
        } catch (e: Throwable) {
            fileDescriptor.close()
            throw e
        }
    }
}
