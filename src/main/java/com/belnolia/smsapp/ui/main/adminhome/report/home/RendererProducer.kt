/*
 * Opens the file read-only and publishes a PdfRenderer for it into the produce-state scope, where
 * readers observe it as state. If construction fails, the descriptor is closed and the error is
 * rethrown.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.ProduceStateScope
import java.io.File

internal class RendererProducer(
    private val file: File,
    private val produceScope: ProduceStateScope<PdfRenderer?>
) {

    suspend operator fun invoke() {
        // The renderer takes ownership of the descriptor, so it stays open
        val fd = ParcelFileDescriptor.open(
            file,
            ParcelFileDescriptor.MODE_READ_ONLY
        )
        produceScope.value = try {
            PdfRenderer(fd)
        } catch (e: Throwable) {
            fd.close()
            throw e
        }
    }
}
