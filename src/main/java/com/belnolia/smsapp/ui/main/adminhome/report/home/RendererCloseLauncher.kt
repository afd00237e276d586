/*
 * Closes the renderer held by a produceState scope on an IO coroutine, taking the mutex so the
 * close waits for any render holding it.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private class RendererCloseLauncher(
    private val produceScope: ProduceStateScope<PdfRenderer?>,
    private val rendererScope: CoroutineScope,
    private val mutex: Mutex,
) : () -> Unit {
    override fun invoke() {
        // The value is read at call time, so the renderer closed is the one current when `invoke`
        // runs, even if the state changes before the coroutine starts.
        val renderer = produceScope.value
        rendererScope.launch(Dispatchers.IO) {
            mutex.withLock {
                renderer?.close()
            }
        }
    }
}
