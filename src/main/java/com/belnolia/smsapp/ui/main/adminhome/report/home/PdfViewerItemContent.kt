/*
 * Renders one PDF page row of a lazy list. It takes a bitmap from Coil's memory cache when one
 * exists; otherwise it starts a load effect and shows a blank page in the meantime. The renderer,
 * mutex, scope and size are shared with every other row. The page count state is used only for the
 * accessibility description.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlin.math.sqrt

// One page of the PDF list; the rendered bitmap is looked up in Coil's memory cache first.
class PdfViewerItemContent(
    private val uri: Uri,
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val imageLoader: ImageLoader,
    private val imageLoadingScope: CoroutineScope,
    private val mutex: Mutex,
    private val rendererState: State<PdfRenderer?>,
    private val pageCountState: State<Int>
) {

    @Composable
    fun Content(index: Int) {
        val cacheKey = MemoryCache.Key("$uri-$index")
        // This is remembered without keys, so the cache is read only when the row first enters
        // composition. After that, only writes to bitmapState switch the branch.
        val bitmapState: MutableState<Bitmap?> = remember {
            mutableStateOf(imageLoader.memoryCache?.get(cacheKey)?.bitmap)
        }
        // bitmapState is handed to PdfLoadEffect. Any write to it recomposes this row into the
        // Image branch, which also takes the effect out of composition and disposes it.
        if (bitmapState.value == null) {
            // Page not rendered yet: start rendering and show a blank A-series sized placeholder.
            DisposableEffect(
                uri,
                index,
                PdfLoadEffect(imageLoadingScope, width, height, mutex, rendererState, index, bitmapState)
            )
            // The blank box uses the same modifiers as the Image. At ratio 1/sqrt(2) ≈ 0.707, a
            // 1000px wide row is about 1414px tall either way, so the row does not change size
            // when the page arrives.
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .aspectRatio(1f / sqrt(2f))
                    .fillMaxWidth()
            )
        } else {
            // Coil receives the bitmap itself as data, sized to the shared width and height, and
            // caches it under cacheKey.
            val request = ImageRequest.Builder(context)
                .size(width, height)
                .memoryCacheKey(cacheKey)
                .data(bitmapState.value)
                .build()
            // ContentScale.Fit keeps the whole page visible. With index 0 and 5 pages, the
            // description reads "Page 1 of 5".
            Image(
                painter = rememberAsyncImagePainter(request),
                contentDescription = "Page ${index + 1} of ${pageCountState.value}",
                modifier = Modifier
                    .background(Color.White)
                    .aspectRatio(1f / sqrt(2f))
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
        }
    }
}
