/*
 * Opens a file Uri read-only and publishes a PdfRenderer for it into the produced state.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.ProduceStateScope
import androidx.core.net.toFile

class PdfViewerRendererOpen(
    private val uri: Uri,
    private val produceStateScope: ProduceStateScope<PdfRenderer?>
) {

    fun open() {
        // toFile accepts only file-scheme Uris and throws for any other.
        val fd = ParcelFileDescriptor.open(uri.toFile(), ParcelFileDescriptor.MODE_READ_ONLY)
        produceStateScope.value = try {
            PdfRenderer(fd)
        } catch (e: Throwable) {
            // If building the renderer fails, the descriptor is closed before rethrowing, and the
            // state keeps its earlier value.
            fd.close()
            throw e
        }
    }
}
