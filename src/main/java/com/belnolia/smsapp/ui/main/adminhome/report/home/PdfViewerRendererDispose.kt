/*
 * Disposal callback that hands the current renderer to a background close on the IO dispatcher, so
 * disposal itself never waits on the mutex.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class PdfViewerRendererDispose(
    private val produceStateScope: ProduceStateScope<PdfRenderer?>,
    private val rendererScope: CoroutineScope,
    private val mutex: Mutex
) : () -> Unit {

    override fun invoke() {
        // The renderer is read at dispose time. If it is null, close only takes and releases the
        // lock.
        val pdfRenderer = produceStateScope.value
        rendererScope.launch(Dispatchers.IO) {
            PdfViewerRendererClose(mutex, pdfRenderer).close()
        }
    }
}
