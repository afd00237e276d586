/*
 * Adds one lazy-list item per PDF page, drawing each page into a bitmap on the IO dispatcher and
 * showing a white placeholder until the bitmap is ready. Each item first looks in Coil's memory
 * cache under a key built from the file path, modification time and page index. On a miss, it
 * launches a render job in the shared scope. A shared mutex makes jobs render one at a time,
 * because a PdfRenderer can have only one page open at once. The finished bitmap is written to the
 * item's state, which recomposes the item into an Image.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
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
import java.io.File
import kotlin.math.sqrt
import kotlin.use
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PdfViewerFileItems(
    private val pageCountDelegate: State<Int>,
    private val file: File,
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val imageLoader: ImageLoader,
    private val imageLoadingScope: CoroutineScope,
    private val mutex: Mutex,
    private val rendererDelegate: State<PdfRenderer?>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Items are keyed by index, so each page keeps its remembered state across recompositions,
        // and the count is read from state, so a new count rebuilds the list.
        lazyListScope.items(
            pageCountDelegate.value,
            key = { it }
        ) { index ->
            val key = MemoryCache.Key("pdf -${file.absolutePath}-${file.lastModified()}-$index")

            // A cache hit fills the state at once, so that page skips rendering and shows its
            // image on the first frame.
            val imageState = remember(key) {
                mutableStateOf(
                    imageLoader.memoryCache?.get(key)?.bitmap
                )
            }

            if (imageState.value == null) {
                // The job is cancelled when the item leaves composition, for example when it is
                // scrolled out of the list.
                DisposableEffect(file.toURI(), index) {
                    val job = imageLoadingScope.launch(Dispatchers.IO) {
                        // The bitmap is allocated before taking the lock, so allocation does not
                        // delay other pages' rendering.
                        val bitmap = Bitmap.createBitmap(
                            width,
                            height,
                            Bitmap.Config.ARGB_8888
                        )

                        mutex.withLock {
                            // Checked after acquiring the lock, so a job cancelled while queued
                            // does not render a page that is no longer shown.
                            if (!isActive)
                                return@launch

                            try {
                                // Calling use closes the page before the lock is released, so the
                                // next queued page can open.
                                rendererDelegate.value?.let { renderer ->
                                    renderer.openPage(index).use { page ->
                                        page.render(
                                            bitmap,
                                            null,
                                            null,
                                            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                e.message
                                // On failure the state stays null, so the item keeps showing the
                                // placeholder.
                                return@launch
                            }
                        }

                        // Published after the lock is released; a blank bitmap if no renderer is available
                        imageState.value = bitmap
                    }

                    onDispose { job.cancel() }
                }

                // The placeholder has the same width-to-height ratio of 1 to √2 as the page image,
                // so the list does not jump when the bitmap arrives.
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .aspectRatio(1f / sqrt(2f))
                        .fillMaxWidth()
                )
            } else {
                // This passes the rendered bitmap to Coil under the same memory cache key used for
                // the lookup above, sized to the render dimensions.
                Image(
                    modifier = Modifier
                        .background(Color.White)
                        .aspectRatio(1f / sqrt(2f))
                        .fillMaxWidth(),
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(context)
                            .memoryCacheKey(key)
                            .size(width, height)
                            .data(imageState.value)
                            .build()
                    ),
                    contentDescription = "Page ${index + 1} of ${pageCountDelegate.value}",
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
