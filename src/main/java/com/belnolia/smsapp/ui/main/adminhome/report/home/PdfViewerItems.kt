/*
 * Adds one LazyColumn item per PDF page. The item count is read from a shared State each time the
 * list content is built, so it follows whatever that State holds then. Each item's key comes from
 * UriIndexFormatter on the same uri, and every item's content comes from a single PdfViewerPage
 * built with the same renderer State, mutex, image loader and scope.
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

class PdfViewerItems(
    private val pageCountDelegate: State<Int>,
    private val uri: Uri,
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val imageLoader: ImageLoader,
    private val imageLoadingScope: CoroutineScope,
    private val mutex: Mutex,
    private val rendererDelegate: State<PdfRenderer?>,
) :
    Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        // A page count of 0 adds no items.
        lazyColumn.items(
            count = pageCountDelegate.value,
            key = UriIndexFormatter(uri),
            itemContent = PdfViewerPage(
                uri = uri,
                context = context,
                width = width,
                height = height,
                imageLoader = imageLoader,
                imageLoadingScope = imageLoadingScope,
                mutex = mutex,
                rendererDelegate = rendererDelegate,
                pageCountDelegate = pageCountDelegate
            )
        )
    }

}
