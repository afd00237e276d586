/*
 * Closes the PdfRenderer held by a produceState scope. The close runs on the IO dispatcher under
 * the given mutex, so it cannot overlap other work that holds the same lock.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PdfViewerRendererDispose(
    private val scope: ProduceStateScope<PdfRenderer?>,
    private val rendererScope: CoroutineScope,
    private val mutex: Mutex
) :
    Function0<Unit> {
    override fun invoke() {
        // The renderer is read before launching, so the coroutine closes the instance held at
        // invoke time even if scope.value changes afterward.
        val renderer = scope.value
        // Closes the current renderer on the IO dispatcher while holding the shared mutex
        rendererScope.launch(Dispatchers.IO) {
            mutex.withLock {
                renderer?.close()
            }
        }
    }
}
