/*
 * Reports the open renderer's page count, or 0 while the renderer state is null, so no pages get
 * listed.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.State

class PdfViewerPageCount(private val rendererState: State<PdfRenderer?>) : () -> Int {

    override fun invoke(): Int {
        val renderer = rendererState.value
        if (renderer != null) {
            return renderer.pageCount
        }
        return 0
    }
}
