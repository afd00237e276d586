package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.sync.Mutex

// Closes the renderer while holding the mutex so no page is being rendered at the same time.
class PdfViewerRendererClose(private val mutex: Mutex, private val pdfRenderer: PdfRenderer?) {

    /**
     * The lock is taken even when pdfRenderer is null. finally releases it if close throws.
     */
    suspend fun close() {
        mutex.lock(null)
        try {
            pdfRenderer?.close()
        } finally {
            mutex.unlock(null)
        }
    }
}
