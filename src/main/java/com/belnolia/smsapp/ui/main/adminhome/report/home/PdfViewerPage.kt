package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import coil.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * Item content for one page of the PDF list: the page is drawn by PdfViewerItemContent with the
 * shared renderer, mutex and loader.
 */
fun PdfViewerPage(
    uri: Uri,
    context: Context,
    width: Int,
    height: Int,
    imageLoader: ImageLoader,
    imageLoadingScope: CoroutineScope,
    mutex: Mutex,
    rendererDelegate: State<PdfRenderer?>,
    pageCountDelegate: State<Int>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val itemContent = remember(uri, width, height) {
        PdfViewerItemContent(
            uri, context, width, height, imageLoader, imageLoadingScope, mutex, rendererDelegate, pageCountDelegate
        )
    }
    itemContent.Content(index)
}
