/*
 * Builds the lazy list content for a PDF, one row per page. A single PdfViewerItemContent is
 * created on each call and shared by all rows.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import coil.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

class PdfViewerLazyColumnContent(
    private val pageCountState: State<Int>,
    private val uri: Uri,
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val imageLoader: ImageLoader,
    private val imageLoadingScope: CoroutineScope,
    private val mutex: Mutex,
    private val rendererState: State<PdfRenderer?>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val itemContent = PdfViewerItemContent(
            uri, context, width, height, imageLoader, imageLoadingScope, mutex, rendererState, pageCountState
        )
        // The count is read when the list content runs, so a count of 0, as while no renderer is
        // open, yields no rows. Reading the state here lets the content run again when the count
        // changes.
        lazyListScope.items(count = pageCountState.value, key = UriIndexFormatter(uri)) { index ->
            itemContent.Content(index)
        }
    }
}
