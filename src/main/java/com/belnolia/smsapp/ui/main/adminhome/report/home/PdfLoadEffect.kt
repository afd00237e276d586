/*
 * Renders one PDF page into a new bitmap on the IO dispatcher as a disposable effect, then
 * publishes it through bitmapState. The shared mutex keeps pages from using the renderer at the
 * same time, and the returned ImageLoadDisposable cancels the job when the effect is disposed.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PdfLoadEffect(
    private val imageLoadingScope: CoroutineScope,
    private val width: Int,
    private val height: Int,
    private val mutex: Mutex,
    private val rendererState: State<PdfRenderer?>,
    private val index: Int,
    private val bitmapState: MutableState<Bitmap?>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val job =
            imageLoadingScope.launch(Dispatchers.IO) {
                // The page is drawn into a fresh bitmap sized by width and height, so the bitmap
                // currently shown is not drawn into.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Protect the PDFRenderer from being accessed from multiple threads
                // at the same time
                mutex.withLock {
                    // The job may be cancelled while it waits for the lock, so this check skips
                    // both rendering and the state update.
                    if (!coroutineContext.isActive) return@launch

                    val pdfViewerRenderer = rendererState.value
                    try {
                        // If there is no renderer yet, nothing is drawn, but the blank bitmap is
                        // still published.
                        pdfViewerRenderer?.openPage(index)?.use {
                            it.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    } catch (e: Exception) {
                        // The page could not be opened or rendered; keep the old bitmap
                        return@launch
                    }
                }
                // Swap out the bitmap
                bitmapState.value = bitmap
            }

        return ImageLoadDisposable(job)
    }
}
