/*
 * Shows one PDF page as a lazy-list item, backed by a bitmap in the Coil memory cache under the
 * key "uri-index". On a cache miss it shows a white placeholder. It also starts an IO coroutine
 * that renders the page into a new bitmap while holding the shared mutex, then stores the bitmap
 * in `cachedBitmap`. That state change recomposes the item into an `Image` of the bitmap. The
 * mutex means only one coroutine at a time can open or render a page on the shared renderer.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import coil.request.ImageRequest
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private class PageItemContent(
    private val uri: Uri,
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val imageLoader: ImageLoader,
    private val imageLoadingScope: CoroutineScope,
    private val mutex: Mutex,
    private val rendererState: State<PdfRenderer?>,
    private val pageCountState: State<Int>,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The key has the same "uri-index" format that PageKey produces.
        val memoryKey = MemoryCache.Key("$uri-$index")
        // The cache is read once, when the item is first composed; a hit skips rendering entirely.
        val cachedBitmap = remember {
            mutableStateOf(imageLoader.memoryCache?.get(memoryKey)?.bitmap)
        }

        if (cachedBitmap.value == null) {
            // The effect is keyed on uri and index, so a new page restarts the job, and leaving
            // composition cancels it.
            DisposableEffect(uri, index) {
                val job = imageLoadingScope.launch(Dispatchers.IO) {
                    // The bitmap is allocated before waiting for the lock at 4 bytes per pixel, so
                    // 1000×1414 needs about 5.6 MB.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    mutex.withLock {
                        // This check runs after the lock is acquired, so an item disposed while
                        // queued skips rendering.
                        if (!isActive) return@launch
                        // A page that fails to render keeps its placeholder.
                        try {
                            // `use` closes the page before the lock is released, so the next
                            // holder can open another page.
                            rendererState.value?.openPage(index)?.use { page ->
                                page.render(
                                    bitmap,
                                    null,
                                    null,
                                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY,
                                )
                            }
                        } catch (e: Exception) {
                            return@launch
                        }
                    }
                    // Writing the state outside the lock triggers recomposition into the else
                    // branch below.
                    cachedBitmap.value = bitmap
                }
                onDispose {
                    job.cancel()
                }
            }

            // The placeholder uses the same 1:√2 ratio (about 0.707) as the final image, so item
            // height stays the same when the page arrives.
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .aspectRatio(
                        1f / sqrt(2f),
                    )
                    .fillMaxWidth(),
            )
        } else {
            // The request reuses the page's memory key, so Coil caches the result under the same
            // key that the lookup above reads.
            val request = ImageRequest.Builder(context)
                .size(width, height)
                .memoryCacheKey(memoryKey)
                .data(cachedBitmap.value)
                .build()

            Image(
                painter = rememberAsyncImagePainter(request),
                contentDescription = "Page ${index + 1} of ${pageCountState.value}",
                modifier = Modifier
                    .background(Color.White)
                    .aspectRatio(
                        1f / sqrt(2f),
                    )
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
